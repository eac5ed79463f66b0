package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A server-described page: a form (displayType 0) of fields with a row of action buttons, or a
 * result (other displayTypes) with its text and the action it links to.
 */
public class ActionResponse implements Serializable {
	public ApiResponse status;
	public String title;
	public String text;
	public int displayType;
	public ArrayList fields = new ArrayList();
	public ArrayList actions;

	public ActionResponse(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		title = o.optString("Title");
		text = o.optString("Text");
		displayType = o.optInt("DisplayType");
		JSONArray array = o.optJSONArray("Fields");
		for (int i = 0; array != null && i < array.length(); i++)
			fields.add(new FieldInfo(array.optJSONObject(i)));
		actions = ActionItem.list(o, "Actions");
	}
}
