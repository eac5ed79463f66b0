package unnamed;

import org.json.JSONObject;

/** Number of items in the user's cart. */
public class CartCountResult {
	public ApiResponse status;
	public int count;

	public CartCountResult(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		count = o.optInt("Count");
	}
}
