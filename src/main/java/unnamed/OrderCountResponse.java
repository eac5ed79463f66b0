package unnamed;

import org.json.JSONObject;

/** How many of the user's orders wait for payment, shipping, receipt, a comment, or are refunds. */
public class OrderCountResponse {
	public ApiResponse status;
	public int pendingPayCount;
	public int pendingShipCount;
	public int pendingReceiveCount;
	public int pendingCommentCount;
	public int refundCount;

	public OrderCountResponse(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		pendingPayCount = o.optInt("WaitPay");
		pendingShipCount = o.optInt("WaitShip");
		pendingReceiveCount = o.optInt("WaitReceive");
		pendingCommentCount = o.optInt("WaitComment");
		refundCount = o.optInt("Refund");
	}
}
