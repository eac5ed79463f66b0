package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A line of an order: its product (the action that opens it; null for the summary row of the
 * detail), picture, texts, price, count and the actions of the line.
 */
public class OrderItem implements Serializable {
	public ActionItem product;
	public String imageUrl, remark, title, sku;
	public int itemId;
	public int orderId;
	public TextValue price;
	public int count;
	public java.util.ArrayList actions;

	public OrderItem(JSONObject o) {
		if (o.optJSONObject("Product") != null)
			product = new ActionItem(o.optJSONObject("Product"));
		imageUrl = o.optString("ImageUrl");
		remark = o.optString("Remark");
		title = o.optString("Title");
		sku = o.optString("Sku");
		itemId = o.optInt("ItemID");
		orderId = o.optInt("OrderID");
		price = new TextValue(o.optString("Price"));
		count = o.optInt("Count");
		actions = ActionItem.list(o, "Actions");
	}
}
