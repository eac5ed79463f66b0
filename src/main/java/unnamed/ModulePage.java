/*
 * Parses a module page answer: the status, the HTML, a background colour and picture, and the
 * native blocks, each parsed by ModuleBlock.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import android.graphics.Color;

/** A module page: HTML, or native blocks on a background colour and picture. */
public class ModulePage implements Serializable {
	public ApiResponse status;
	public String html;
	// 0 = none
	public int backgroundColor;
	public String backgroundImage;
	public ArrayList blocks = new ArrayList();

	public ModulePage(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		html = o.optString("Html");
		// An empty or missing colour gives 0. Otherwise Color.parseColor reads forms such as
		// "#FF0000", giving 0xFFFF0000, and throws IllegalArgumentException on text it cannot
		// parse, which fails the whole constructor.
		backgroundColor = o.optString("BackgroundColor").equals("") ? 0 : Color.parseColor(o.optString("BackgroundColor"));
		backgroundImage = o.optString("BackgroundImage");
		JSONArray array = o.optJSONArray("Blocks");
		for (int i = 0; array != null && i < array.length(); i++)
			blocks.add(new ModuleBlock(array.optJSONObject(i)));
	}
}
