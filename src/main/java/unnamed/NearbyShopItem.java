/*
 * Copies one nearby shop's JSON fields. Absent keys give 0 for the numbers and an empty string for
 * the texts, and distance is kept as the text sent.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A row of the nearby shops. */
public class NearbyShopItem implements Serializable {
	public int id;
	public String logoUrl, name, businessHours, distance;
	public int discountType;

	public NearbyShopItem(JSONObject o) {
		id = o.optInt("ID");
		logoUrl = o.optString("LogoUrl");
		name = o.optString("Name");
		businessHours = o.optString("BusinessHours");
		distance = o.optString("Distance");
		discountType = o.optInt("DiscountType");
	}
}
