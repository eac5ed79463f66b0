package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/** What a shake drew: its title, picture, kind (11 lottery, 12 card, 18 share, 19 add-car) and actions. */
public class ShakeResult {
	public ApiResponse status;
	public String title;
	public String imageUrl;
	public int shakeType;
	public ArrayList actions;

	public ShakeResult(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		title = o.optString("Title");
		imageUrl = o.optString("ImageUrl");
		shakeType = o.optInt("ShakeType");
		actions = ActionItem.list(o, "Actions");
	}
}
