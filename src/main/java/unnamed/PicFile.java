package unnamed;

import org.json.JSONObject;

/** A stored picture's file id. */
public class PicFile {
	public String id;

	public PicFile(JSONObject o) {
		id = o.optString("ID");
	}
}
