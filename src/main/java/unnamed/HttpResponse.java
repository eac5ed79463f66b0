package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** Answer of a catalog request: the options of a dependent list. */
public class HttpResponse {
	public ApiResponse status;
	public ArrayList items = new ArrayList();

	public HttpResponse(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		JSONArray array = o.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new CatalogItem(array.optJSONObject(i)));
	}
}
