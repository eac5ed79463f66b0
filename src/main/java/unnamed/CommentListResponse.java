/*
 * Parses one page of comments: the status block, the paging numbers and the CommentItem entries
 * under Items.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/** One page of a comment list. */
public class CommentListResponse {
	public static class PageInfo {
		public long currentPage;
		public long pageCount;
	}

	public ApiResponse status;
	public PageInfo pageInfo = new PageInfo();
	public ArrayList comments;

	public CommentListResponse(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		// A missing CurrentPage or PageCount reads as 0, and a missing Items array gives an empty
		// list.
		pageInfo.currentPage = o.optLong("CurrentPage");
		pageInfo.pageCount = o.optLong("PageCount");
		comments = CommentItem.list(o, "Items");
	}
}
