package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** One entry of a list page: what it shows and the actions it opens. */
public class ListItem implements Serializable {
	/** How a cell shows its entry: type 1 is a product card drawn from the entry's details. */
	public static class Template implements Serializable {
		public int type;
		public ItemDetail detail;
	}

	public String id;
	public String title;
	public String description;
	public String imageUrl;
	public ArrayList actions;
	public ItemDetail detail;
	public Template template = new Template();

	public ListItem(JSONObject o) {
		id = o.optString("ID");
		title = o.optString("Title");
		description = o.optString("Description");
		imageUrl = o.optString("ImageUrl");
		actions = ActionItem.list(o, "Actions");
		detail = new ItemDetail(o.optJSONObject("Detail"));
		template.type = o.optInt("TemplateType");
		template.detail = detail;
	}

	/** The action flagged as default, else the first one; null when there is none. */
	public ActionItem defaultAction() {
		for (int i = 0; i < actions.size(); i++)
			if (((ActionItem) actions.get(i)).isDefault)
				return (ActionItem) actions.get(i);
		return actions.size() > 0 ? (ActionItem) actions.get(0) : null;
	}
}
