package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** A group of actions shown as one home entry. */
public class ActionGroup implements Serializable {
	public int id;
	public ArrayList items;

	public ActionGroup(JSONObject o) {
		id = o.optInt("ID");
		items = ActionItem.list(o, "Items");
	}
}
