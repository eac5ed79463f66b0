/*
 * Parses one page of nearby shops with their paging, the active filter text and the districts
 * offered for filtering. Shops become NearbyShopItem objects and districts become AreaItem
 * objects, each in server order. A missing array leaves its list empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A page of nearby shops, the filter in force (shown as the title) and the districts to filter by. */
public class ShopList implements Serializable {
	public static class PageInfo implements Serializable {
		public int currentPage;
		public int totalPages;
	}

	public ApiResponse status;
	/**
	 * Unlike the lists, this stays null when the answer has no "PageInfo", so readers must check
	 * it.
	 */
	public PageInfo pageInfo;
	public ArrayList shops = new ArrayList();
	public String filter;
	public ArrayList districts = new ArrayList();

	public ShopList(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		JSONObject page = o.optJSONObject("PageInfo");
		if (page != null) {
			pageInfo = new PageInfo();
			pageInfo.currentPage = page.optInt("CurrentPage");
			pageInfo.totalPages = page.optInt("TotalPages");
		}
		// The same local array is reused for "Districts" further down; each loop reads it only
		// after it has been reassigned.
		JSONArray array = o.optJSONArray("Shops");
		for (int i = 0; array != null && i < array.length(); i++)
			shops.add(new NearbyShopItem(array.optJSONObject(i)));
		// optString gives "" when no filter is in force, so the title is empty rather than null.
		filter = o.optString("Filter");
		array = o.optJSONArray("Districts");
		for (int i = 0; array != null && i < array.length(); i++)
			districts.add(new AreaItem(array.optJSONObject(i)));
	}
}
