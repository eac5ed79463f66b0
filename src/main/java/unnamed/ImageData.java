package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A picture of a list page: tapping it opens the sub-list it names. */
public class ImageData implements Serializable {
	public String imageUrl;
	public String id;
	public String actionParam;

	public ImageData(JSONObject o) {
		imageUrl = o.optString("ImageUrl");
		id = o.optString("ID");
		actionParam = o.optString("ActionParam");
	}
}
