package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One field of a form. type: 0 text, 2 list, 3 multi-choice, 4 picture, 5 photo, 6 file,
 * 7 comment, 8 linked action. A list with a parent is refilled from catalogId when the parent
 * list changes.
 */
public class FieldInfo implements Serializable {
	public String name;
	public int type;
	public String title;
	public String value;
	public String sourceId;
	public String catalogId;
	public String parent;
	public ArrayList options = new ArrayList();

	public FieldInfo(JSONObject o) {
		name = o.optString("Name");
		type = o.optInt("Type");
		title = o.optString("Title");
		value = o.optString("Value");
		sourceId = o.optString("SourceID");
		catalogId = o.optString("CatalogID");
		parent = o.optString("Parent");
		JSONArray array = o.optJSONArray("Options");
		for (int i = 0; array != null && i < array.length(); i++)
			options.add(new CatalogItem(array.optJSONObject(i)));
	}
}
