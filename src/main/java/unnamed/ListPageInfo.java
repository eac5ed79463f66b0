package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One page of a list: its entries. */
public class ListPageInfo {
	public ApiResponse status;
	public ArrayList items = new ArrayList();

	public ListPageInfo(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		JSONArray array = o.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ListItem(array.optJSONObject(i)));
	}
}
