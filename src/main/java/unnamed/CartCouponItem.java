package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A coupon offered for an order: type 0 is "no coupon", 1 takes amount off goods of at least
 * condition, 3 takes amount off the freight.
 */
public class CartCouponItem implements Serializable {
	public int type;
	public int id;
	public boolean selected;
	public Money amount;
	public Money condition;

	public CartCouponItem(JSONObject o) {
		type = o.optInt("Type");
		id = o.optInt("ID");
		selected = o.optBoolean("Selected");
		amount = new Money(o.optJSONObject("Amount"));
		condition = new Money(o.optJSONObject("Condition"));
	}

	public static ArrayList list(JSONObject parent, String key) {
		ArrayList coupons = new ArrayList();
		JSONArray array = parent.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++)
			coupons.add(new CartCouponItem(array.optJSONObject(i)));
		return coupons;
	}
}
