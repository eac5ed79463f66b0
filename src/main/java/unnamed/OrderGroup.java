package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** An order of the list: its shop, total, date, lines and the actions its state allows. */
public class OrderGroup implements Serializable {
	public int id;
	public String title;
	public String priceText;
	public TextValue time;
	public long sellerUid;
	public ArrayList items = new ArrayList();
	public ArrayList actions;

	public OrderGroup(JSONObject o) {
		id = o.optInt("ID");
		title = o.optString("Title");
		priceText = o.optString("PriceText");
		time = new TextValue(o.optString("Time"));
		sellerUid = o.optLong("SellerUID");
		JSONArray array = o.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new OrderItem(array.optJSONObject(i)));
		actions = ActionItem.list(o, "Actions");
	}
}
