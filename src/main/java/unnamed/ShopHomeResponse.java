package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A shop's home: its name, logo and the categories of its items. */
public class ShopHomeResponse implements Serializable {
	public ApiResponse status;
	public String name;
	public String logoUrl;
	public ArrayList categories = new ArrayList();

	/** One category: id 0 is every item. */
	public static class Category implements Serializable {
		public long id;
		public String title;
	}

	public ShopHomeResponse(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		name = o.optString("Name");
		logoUrl = o.optString("Logo");
		JSONArray array = o.optJSONArray("Categories");
		for (int i = 0; array != null && i < array.length(); i++) {
			Category category = new Category();
			category.id = array.optJSONObject(i).optLong("ID");
			category.title = array.optJSONObject(i).optString("Title");
			categories.add(category);
		}
	}
}
