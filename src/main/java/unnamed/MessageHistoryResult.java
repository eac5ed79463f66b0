package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The messages the user sent and received, newest first, one line each. */
public class MessageHistoryResult {
	public ApiResponse status;
	public ArrayList items = new ArrayList();

	public MessageHistoryResult(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		JSONArray array = o.optJSONArray("Messages");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(array.optJSONObject(i).optString("From") + "  " + array.optJSONObject(i).optString("Time") + "\n"
					+ array.optJSONObject(i).optString("Text"));
	}
}
