package unnamed;

import org.json.JSONObject;

/** The answer to a new receiver: its id. */
public class AddressSubmitResult {
	public ApiResponse status;
	public int receiverId;

	public AddressSubmitResult(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		receiverId = o.optInt("ReceiverID");
	}
}
