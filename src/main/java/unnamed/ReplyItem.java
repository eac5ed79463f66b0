/*
 * Reads one reply's user name, text, image and up and read counts from JSON; missing keys give
 * empty strings or 0.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The latest reply to a post. */
public class ReplyItem implements Serializable {
	public String userName, content, image;
	public int upCount, readCount;

	public ReplyItem(JSONObject o) {
		userName = o.optString("UserName");
		content = o.optString("Content");
		image = o.optString("Image");
		upCount = o.optInt("UpCount");
		readCount = o.optInt("ReadCount");
	}
}
