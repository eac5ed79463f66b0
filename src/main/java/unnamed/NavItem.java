package unnamed;

import org.json.JSONObject;

/** An entry of a product page's nav bar: its title and the action it opens. */
public class NavItem {
	public String title;
	public ActionItem url;

	public NavItem(JSONObject o) {
		title = o.optString("Title");
		url = new ActionItem(o.optJSONObject("Action"));
	}
}
