package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One page of a list: its entries or its pictures, the tabs of its sibling lists, its page count. */
public class ListPageInfo {
	public static class Paging {
		public int total;
	}

	public ApiResponse status;
	public String title;
	public ArrayList items = new ArrayList();
	public ArrayList images = new ArrayList();
	public ArrayList tabs;
	public Paging paging = new Paging();

	public ListPageInfo(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		title = o.optString("Title");
		JSONArray array = o.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ListItem(array.optJSONObject(i)));
		array = o.optJSONArray("Images");
		for (int i = 0; array != null && i < array.length(); i++)
			images.add(new ImageData(array.optJSONObject(i)));
		tabs = ActionItem.list(o, "Tabs");
		paging.total = o.optInt("PageCount", 1);
	}
}
