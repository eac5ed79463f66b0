/*
 * Reads one seller entry of a freight response. FreightResult parses the nested Result object.
 */
package unnamed;

import org.json.JSONObject;

/** One seller's freight. */
public class FreightItem {
	public int sellerId;
	public FreightResult result;

	FreightItem(JSONObject o) {
		sellerId = o.optInt("SellerID");
		result = new FreightResult(o.optJSONObject("Result"));
	}
}
