/*
 * Holds one page of a shop search parsed from a server JSON object: the status, the found items
 * and the paging numbers. The constructor reads every field once. When "PageInfo" is absent,
 * pageInfo keeps its defaults of page 0 of 0.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/** A page of a shop's items found by category, tag and keywords. */
public class SearchResponse {
	public ApiResponse status;
	public ArrayList items;
	/**
	 * Created with the object so callers can read it without a null check, even when the answer
	 * has no paging block.
	 */
	public PageInfo pageInfo = new PageInfo();

	public static class PageInfo {
		public int currentPage;
		public int pageCount;
	}

	public SearchResponse(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		items = ShopItem.list(o, "Items");
		JSONObject page = o.optJSONObject("PageInfo");
		if (page != null) {
			pageInfo.currentPage = page.optInt("CurrentPage");
			pageInfo.pageCount = page.optInt("PageCount");
		}
	}
}
