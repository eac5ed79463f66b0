/*
 * Builds one page of a post's list from a JSON response. StatusInfo becomes the status, each Items
 * entry becomes a ResultItem, and the page numbers decide whether another page follows.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A page of one of a post's lists; data.list.next is null on the last page. */
public class WeiboDetailResult {
	public ApiResponse status;
	public Data data = new Data();
	public PageInfo pageInfo = new PageInfo();

	public WeiboDetailResult(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		JSONArray array = o.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			data.list.items.add(new ResultItem(array.optJSONObject(i)));
		// With CurrentPage 2 and PageCount 3, next is "3". With 3 of 3, or with both fields absent
		// so both read 0, next is null.
		data.list.next = o.optInt("CurrentPage") < o.optInt("PageCount") ? o.optInt("CurrentPage") + 1 + "" : null;
		pageInfo.currentPage = o.optInt("CurrentPage");
	}

	public static class Data {
		public ItemList list = new ItemList();
	}

	public static class ItemList {
		public ArrayList items = new ArrayList();
		public String next;
	}

	public static class PageInfo {
		public int currentPage;
	}
}
