/*
 * Plain Serializable record of a nearby shop's detail, copied field by field from a JSON object.
 * optString gives "" and optInt gives 0 for missing keys, so no field is null.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A nearby shop's detail; discountType 1 = it gives a discount. */
public class ShopDetail implements Serializable {
	public String name, logoUrl, businessHours, summary, address, phone, detailUrl, category;
	/**
	 * Any value other than 1 means the shop gives no discount; it reads 0 when the key is missing.
	 */
	public int discountType;

	public ShopDetail(JSONObject o) {
		name = o.optString("Name");
		logoUrl = o.optString("LogoUrl");
		businessHours = o.optString("BusinessHours");
		summary = o.optString("Summary");
		address = o.optString("Address");
		phone = o.optString("Phone");
		detailUrl = o.optString("DetailUrl");
		category = o.optString("Category");
		discountType = o.optInt("DiscountType");
	}
}
