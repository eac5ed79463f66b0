package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** An option of a list field. */
public class CatalogItem implements Serializable {
	public String name;
	public String value;

	public CatalogItem(JSONObject o) {
		name = o.optString("Name");
		value = o.optString("Value");
	}
}
