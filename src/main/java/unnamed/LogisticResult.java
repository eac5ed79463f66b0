/*
 * Parses a shipping query answer into the order's parcels as actions, the carrier and tracking
 * number, and each shipping event as one display line.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The parcels of an order (actions, the shown one selected) and the shipping events of one. */
public class LogisticResult implements Serializable {
	public ApiResponse status;
	public ArrayList parcels;
	public String company, number;
	public ArrayList events = new ArrayList();

	public LogisticResult(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		parcels = ActionItem.list(o, "Parcels");
		// Marks the parcel at index Selected. A missing key reads as 0, so the first parcel is
		// chosen. With 3 parcels and Selected 5, none is marked, and an empty parcel list marks
		// none.
		if (o.optInt("Selected") < parcels.size())
			((ActionItem) parcels.get(o.optInt("Selected"))).selected = true;
		company = o.optString("Company");
		number = o.optString("Number");
		JSONArray array = o.optJSONArray("Events");
		// Each event becomes Time, two spaces, then Text, e.g. "10:00  Shipped".
		for (int i = 0; array != null && i < array.length(); i++)
			events.add(array.optJSONObject(i).optString("Time") + "  " + array.optJSONObject(i).optString("Text"));
	}
}
