package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A picture of a product's gallery strip with its caption. */
public class ImageItem implements Serializable {
	public String imageUrl;
	public String text;

	public ImageItem(JSONObject o) {
		imageUrl = o.optString("ImageUrl");
		text = o.optString("Text");
	}
}
