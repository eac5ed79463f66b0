/*
 * Parses the cart answer into a status, a grand total, an optional checkout action and one Group
 * per shop. Each group's entries are flattened into display strings at parse time. Nothing is kept
 * as structured data, so callers only show them. The class and Group are Serializable so the
 * result can travel between screens.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The user's cart: its lines by shop, the count and total, and the action that checks it out. */
public class ShopCartResult implements Serializable {
	public ApiResponse status;
	public ArrayList groups = new ArrayList();
	public String total;
	public ActionItem action;

	/** The lines of one shop: "title spec ×n price" each. */
	public static class Group implements Serializable {
		public String name;
		public String logoUrl;
		public String count;
		public String total;
		public ArrayList lines = new ArrayList();
	}

	public ShopCartResult(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		total = o.optString("Total");
		// Stays null when the answer has no "Action" key; callers must check it before launching.
		action = o.has("Action") ? new ActionItem(o.optJSONObject("Action")) : null;
		JSONArray array = o.optJSONArray("Groups");
		// A missing "Groups" array leaves the list empty.
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject groupJson = array.optJSONObject(i);
			Group group = new Group();
			group.name = groupJson.optString("Name");
			group.logoUrl = groupJson.optString("Logo");
			group.count = groupJson.optString("Count");
			group.total = groupJson.optString("Total");
			JSONArray items = groupJson.optJSONArray("Items");
			for (int j = 0; items != null && j < items.length(); j++) {
				JSONObject item = items.optJSONObject(j);
				// Builds strings such as title "Tea", spec "L", Num 2 giving "Tea L ×2  " followed
				// by the price from Money.format. A missing Num reads as 0.
				group.lines.add(item.optString("Title") + " " + item.optString("Spec") + " ×" + item.optInt("Num") + "  "
						+ new Money(item.optJSONObject("Price")).format());
			}
			groups.add(group);
		}
	}
}
