package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** An amount from the server: its number ("89.00") and its text for the user ("¥89.00"). */
public class Money implements Serializable {
	public String value = "";
	private String formatted = "";

	public Money(JSONObject o) {
		if (o == null)
			return;
		value = o.optString("Value");
		formatted = o.optString("Format");
	}

	public String format() {
		return formatted;
	}
}
