package unnamed;

import org.json.JSONObject;

/** Code 1: the seller delivers there for fee (message names the way); 0 or -1: it does not (message says why). */
public class FreightResult {
	public int code;
	public String message;
	public Money fee;

	FreightResult(JSONObject o) {
		code = o.optInt("Code");
		message = o.optString("Message");
		fee = new Money(o.optJSONObject("Fee"));
	}
}
