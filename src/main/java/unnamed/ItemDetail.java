package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The details of a list entry: its place on the map. */
public class ItemDetail implements Serializable {
	public MapItem mapItem;

	public ItemDetail(JSONObject o) {
		mapItem = new MapItem(o == null ? null : o.optJSONObject("MapItem"));
	}
}
