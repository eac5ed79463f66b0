package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The freight of each seller of a cart to a city. */
public class FreightResponse {
	public ApiResponse status;
	public ArrayList items = new ArrayList();

	public FreightResponse(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		JSONArray array = o.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new FreightItem(array.optJSONObject(i)));
	}
}
