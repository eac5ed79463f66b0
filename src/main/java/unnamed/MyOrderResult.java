/*
 * Parses one page of the order list: the status plus one OrderGroup for each entry of Orders, kept
 * in server order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A page of the user's orders. */
public class MyOrderResult implements Serializable {
	public ApiResponse status;
	public ArrayList orders = new ArrayList();

	public MyOrderResult(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		// A missing Orders array leaves the list empty, not null.
		JSONArray array = o.optJSONArray("Orders");
		for (int i = 0; array != null && i < array.length(); i++)
			orders.add(new OrderGroup(array.optJSONObject(i)));
	}
}
