package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** One entry of a list page: what it shows and the actions it opens. */
public class ListItem implements Serializable {
	public ArrayList actions;
	public ItemDetail detail;

	public ListItem(JSONObject o) {
		actions = ActionItem.list(o, "Actions");
		detail = new ItemDetail(o.optJSONObject("Detail"));
	}
}
