package unnamed;

import org.json.JSONObject;

/** The orders a cart became: their ids, whether they are to be paid, and the pay types offered. */
public class OrderSubmitResponse {
	public ApiResponse status;
	public boolean needPay;
	public String tids;
	public String payTypes;

	public OrderSubmitResponse(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		needPay = o.optBoolean("NeedPay");
		tids = o.optString("TIDs");
		payTypes = o.optString("PayTypes");
	}
}
