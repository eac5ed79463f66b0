package unnamed;

import org.json.JSONObject;

/** The answer for one nearby shop; detail is null when it was refused. */
public class ShopDetailResult {
	public ShopDetail detail;

	public ShopDetailResult(JSONObject o) {
		if (new ApiResponse(o.optJSONObject("StatusInfo")).success && o.optJSONObject("Detail") != null)
			detail = new ShopDetail(o.optJSONObject("Detail"));
	}
}
