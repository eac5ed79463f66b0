package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * An order of one item priced before buying: the item, quantity and stock, the goods and freight,
 * the promotion and coupon chosen (amounts are signed: a discount is negative), the total, and a
 * link the order offers.
 */
public class OrderSubmitResult implements Serializable {
	public ApiResponse status;
	public String title;
	public String spec;
	public Money price;
	public int quantity;
	public int stock;
	public String goods;
	public String freight;
	public String total;
	public String currency;
	public Promotion promotion = new Promotion();
	public CouponInfo coupon;
	public ActionItem action;

	/** A promotion or coupon chosen for the order. */
	public static class Choice implements Serializable {
		public int id;
		public String title;
		public String amount;

		Choice(JSONObject o) {
			id = o.optInt("ID");
			title = o.optString("Title");
			amount = o.optString("Amount");
		}
	}

	public static class Promotion implements Serializable {
		public int count;
		public Choice selected;
	}

	/** The user's coupons that fit the order, and the one chosen. */
	public static class CouponInfo implements Serializable {
		public Choice selected;
		public ArrayList items;
	}

	public OrderSubmitResult(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		title = o.optString("Title");
		spec = o.optString("Spec");
		price = new Money(o.optJSONObject("Price"));
		quantity = o.optInt("Quantity");
		stock = o.optInt("Stock");
		goods = o.optString("Goods");
		freight = o.optString("Freight");
		total = o.optString("Total");
		currency = o.optString("Currency");
		JSONObject promotionJson = o.optJSONObject("Promotion");
		if (promotionJson != null) {
			promotion.count = promotionJson.optInt("Count");
			promotion.selected = promotionJson.has("Selected") ? new Choice(promotionJson.optJSONObject("Selected")) : null;
		}
		JSONObject couponJson = o.optJSONObject("Coupon");
		if (couponJson != null) {
			coupon = new CouponInfo();
			coupon.selected = couponJson.has("Selected") ? new Choice(couponJson.optJSONObject("Selected")) : null;
			coupon.items = CartCouponItem.list(couponJson, "Items");
		}
		action = o.has("Action") ? new ActionItem(o.optJSONObject("Action")) : null;
	}
}
