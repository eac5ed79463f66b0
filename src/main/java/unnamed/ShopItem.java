package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** An entry of a list or a page: its title, text, icon and the action it opens. */
public class ShopItem implements Serializable {
	public String title;
	public String text;
	public String iconUrl;
	public ActionItem action;

	public ShopItem(JSONObject o) {
		title = o.optString("Title");
		text = o.optString("Text");
		iconUrl = o.optString("IconUrl");
		action = new ActionItem(o.optJSONObject("Action") == null ? new JSONObject() : o.optJSONObject("Action"));
	}

	static ArrayList list(JSONObject parent, String key) {
		ArrayList items = new ArrayList();
		JSONArray array = parent.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ShopItem(array.optJSONObject(i)));
		return items;
	}
}
