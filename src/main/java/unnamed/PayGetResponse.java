package unnamed;

import org.json.JSONObject;

/**
 * Payment data of an order for one channel: orderId is what the channel's payer takes (the order
 * string, or the transaction number), payParams what its answer is checked against.
 */
public class PayGetResponse {
	public ApiResponse status;
	public String orderId;
	public String payParams;

	public PayGetResponse(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		orderId = o.optString("OrderID");
		payParams = o.optString("PayParams");
	}
}
