package unnamed;

import org.json.JSONObject;

/** One spec combination of a product: its id, stock and price. */
public class SkuItem {
	public long id;
	public int stock;
	public String price;

	public SkuItem(JSONObject o) {
		id = o.optLong("ID");
		stock = o.optInt("Stock");
		price = o.optString("Price", "0");
	}
}
