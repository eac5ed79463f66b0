/*
 * Parses one list page, building every entry of Items as a ShopItem and keeping the status and
 * optional paging in a serializable result.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One page of a list: its items and where the page stands among the list's pages. */
public class CouponListResult implements Serializable {
	public static class Paging implements Serializable {
		public int currentPage;
		public int pageCount;
	}

	public ApiResponse status;
	public ArrayList items = new ArrayList();
	public Paging paging;

	public CouponListResult(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		JSONArray array = o.optJSONArray("Items");
		// A missing Items array leaves items as an empty list, not null.
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ShopItem(array.optJSONObject(i)));
		// Without a Paging object, paging stays null, so a reader must check it before comparing
		// currentPage with pageCount.
		JSONObject p = o.optJSONObject("Paging");
		if (p != null) {
			paging = new Paging();
			paging.currentPage = p.optInt("CurrentPage");
			paging.pageCount = p.optInt("PageCount");
		}
	}
}
