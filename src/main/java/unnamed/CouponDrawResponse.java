/*
 * Parses the answer to redeeming a code; coupon stays null when the answer has no Coupon key.
 */
package unnamed;

import org.json.JSONObject;

/** The coupon a redeemed code gave. */
public class CouponDrawResponse {
	public ApiResponse status;
	public CouponItem coupon;

	public CouponDrawResponse(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		coupon = o.has("Coupon") ? new CouponItem(o.optJSONObject("Coupon")) : null;
	}
}
