package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The user's saved delivery addresses. */
public class ReceiverInfoResponse implements Serializable {
	public ApiResponse status;
	public ArrayList receivers = new ArrayList();

	public ReceiverInfoResponse(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		JSONArray array = o.optJSONArray("Receivers");
		for (int i = 0; array != null && i < array.length(); i++)
			receivers.add(new ReceiverInfo(array.optJSONObject(i)));
	}
}
