/*
 * Parses the status block and one level of child areas from the Areas array.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The child areas of an area. */
public class CityListResponse implements Serializable {
	public ApiResponse status;
	public boolean hasChildren;
	public ArrayList<AreaItem> list = new ArrayList<AreaItem>();

	public CityListResponse(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		JSONArray array = o.optJSONArray("Areas");
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(new AreaItem(array.optJSONObject(i)));
		// hasChildren is derived, not read from the JSON. An absent or empty Areas array gives
		// false, while two entries give true.
		hasChildren = list.size() > 0;
	}
}
