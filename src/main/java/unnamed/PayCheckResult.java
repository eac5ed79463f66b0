package unnamed;

import org.json.JSONObject;

/** Whether the orders of a payment are paid. */
public class PayCheckResult {
	public ApiResponse status;
	public boolean paid;

	public PayCheckResult(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		paid = o.optBoolean("Paid");
	}
}
