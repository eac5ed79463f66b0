package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A place of a list entry: coordinates in decimal degrees ("" = not on the map), and the
 * merchant card's details.
 */
public class MapItem implements Serializable {
	public String latitude = "";
	public String longitude = "";
	public String title = "";
	public String imageUrl = "";
	public String distance = "";
	public String address = "";
	public String phone = "";

	public MapItem(JSONObject o) {
		if (o == null)
			return;
		latitude = o.optString("Latitude");
		longitude = o.optString("Longitude");
		title = o.optString("Title");
		imageUrl = o.optString("ImageUrl");
		distance = o.optString("Distance");
		address = o.optString("Address");
		phone = o.optString("Phone");
	}
}
