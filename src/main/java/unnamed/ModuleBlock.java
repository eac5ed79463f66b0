package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** A native block of a module page: its items as a grid, a list, or the choices of a select. */
public class ModuleBlock implements Serializable {
	public String type;
	public ArrayList items;

	public ModuleBlock(JSONObject o) {
		type = o.optString("Type");
		items = ActionItem.list(o, "Items");
	}
}
