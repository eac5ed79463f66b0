package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A cart ready to be checked out: its id and the identity its orders are submitted under, the
 * default delivery address (hasReceiver: the user has any), the lines by seller, and a link.
 */
public class OrderCartResult {
	public ApiResponse status;
	public String cartId;
	public String orderIdentity;
	public boolean hasReceiver;
	public ReceiverInfo receiver;
	public String currency;
	public JSONArray groups;
	public ActionItem action;

	public OrderCartResult(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		cartId = o.optString("CartID");
		orderIdentity = o.optString("OrderIdentity");
		hasReceiver = o.optBoolean("HasReceiver");
		receiver = o.has("Receiver") ? new ReceiverInfo(o.optJSONObject("Receiver")) : null;
		currency = o.optString("Currency");
		groups = o.optJSONArray("Groups");
		action = o.has("Action") ? new ActionItem(o.optJSONObject("Action")) : null;
	}
}
