package unnamed;

import org.json.JSONObject;

/** A user's picture in a grid, and the user it opens. */
public class PicData {
	public String imageUrl;
	public long uid;

	public PicData(JSONObject o) {
		imageUrl = o.optString("ImageUrl");
		uid = o.optLong("UID");
	}
}
