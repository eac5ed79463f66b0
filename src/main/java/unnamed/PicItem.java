/*
 * Reads an upload answer's status and one PicFile per entry of its "Files" array; a missing array
 * leaves files empty, never null.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** Answer of a picture upload: the files stored. */
public class PicItem {
	public ApiResponse status;
	public ArrayList files = new ArrayList();

	public PicItem(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		JSONArray array = o.optJSONArray("Files");
		for (int i = 0; array != null && i < array.length(); i++)
			files.add(new PicFile(array.optJSONObject(i)));
	}
}
