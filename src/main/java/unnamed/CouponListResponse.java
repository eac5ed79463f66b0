package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/** A page of the user's coupons, with the coupons offered to the user on the first page. */
public class CouponListResponse {
	public ApiResponse status;
	public ArrayList<CouponItem> coupons;
	public ArrayList<CouponItem> extraCoupons;
	public PageInfo pageInfo;

	public static class PageInfo {
		public int totalPages;
		public int totalCount;
	}

	public CouponListResponse(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		coupons = CouponItem.list(o, "Coupons");
		extraCoupons = CouponItem.list(o, "ExtraCoupons");
		JSONObject page = o.optJSONObject("PageInfo");
		if (page != null) {
			pageInfo = new PageInfo();
			pageInfo.totalPages = page.optInt("TotalPages");
			pageInfo.totalCount = page.optInt("TotalCount");
		}
	}
}
