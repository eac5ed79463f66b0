package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The details of a list entry: its place on the map, and its product card (picture, price, badge). */
public class ItemDetail implements Serializable {
	public MapItem mapItem;
	public String image = "";
	public String title = "";
	public String price = "";
	public String originalPrice = "";
	public int tabId;
	public String label = "";

	public ItemDetail(JSONObject o) {
		mapItem = new MapItem(o == null ? null : o.optJSONObject("MapItem"));
		if (o == null)
			return;
		image = o.optString("Image");
		title = o.optString("Title");
		price = o.optString("Price");
		originalPrice = o.optString("OriginalPrice");
		tabId = o.optInt("TabID");
		label = o.optString("Label");
	}
}
