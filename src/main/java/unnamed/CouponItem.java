package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import android.text.Html;

/**
 * One coupon of the user's list: type 1 cash, 2 gift, 3 free; id 0 is a coupon that can no longer
 * be used (its row has no buttons); logId is set on a coupon offered to the user, not yet accepted.
 */
public class CouponItem {
	public int type;
	public int id;
	public int logId;
	public String title;
	public Label note;
	public Label badge;
	public boolean hasDateRange;
	public String startDate;
	public String endDate;
	public String minValue;
	public String maxValue;
	public String condition;
	public ActionItem actionItem;

	/** A short text from the server, which may hold simple HTML. */
	public static class Label {
		public String text;

		Label(String text) {
			this.text = text;
		}

		public CharSequence getText() {
			return Html.fromHtml(text);
		}
	}

	public CouponItem(JSONObject o) {
		type = o.optInt("Type");
		id = o.optInt("ID");
		logId = o.optInt("LogID");
		title = o.optString("Title");
		note = o.has("Note") ? new Label(o.optString("Note")) : null;
		badge = o.has("Badge") ? new Label(o.optString("Badge")) : null;
		startDate = o.optString("StartDate");
		endDate = o.optString("EndDate");
		hasDateRange = !startDate.equals("") && !endDate.equals("");
		minValue = o.optString("MinValue");
		maxValue = o.optString("MaxValue");
		condition = o.optString("Condition");
		actionItem = o.has("Action") ? new ActionItem(o.optJSONObject("Action")) : null;
	}

	/** The coupons of the array under key; null when there is none. */
	static ArrayList list(JSONObject parent, String key) {
		JSONArray array = parent.optJSONArray(key);
		if (array == null)
			return null;
		ArrayList coupons = new ArrayList();
		for (int i = 0; i < array.length(); i++)
			coupons.add(new CouponItem(array.optJSONObject(i)));
		return coupons;
	}
}
