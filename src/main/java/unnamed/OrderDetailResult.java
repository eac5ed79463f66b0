/*
 * Parses an order detail answer: the status, the order's actions, its lines as OrderItem objects,
 * and two nested holders for the summary and the remark.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One order: its actions, its lines and a summary row (the item without a product). */
public class OrderDetailResult implements Serializable {
	/**
	 * Summary texts kept as sent. All three are empty when the answer has no Summary object.
	 */
	public static class Summary implements Serializable {
		public String amount, count, number;
	}

	/**
	 * The remark and its label, both empty when RemarkInfo is absent.
	 */
	public static class Remark implements Serializable {
		public String label, remark;
	}

	public ApiResponse status;
	public ArrayList actions;
	public ArrayList items = new ArrayList();
	public Summary summary = new Summary();
	public Remark remarkInfo = new Remark();

	public OrderDetailResult(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		actions = ActionItem.list(o, "Actions");
		JSONArray array = o.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new OrderItem(array.optJSONObject(i)));
		// summary and remarkInfo are created with the object and are never null. Only their
		// strings depend on the answer.
		JSONObject summaryJson = o.optJSONObject("Summary");
		summary.amount = summaryJson == null ? "" : summaryJson.optString("Amount");
		summary.count = summaryJson == null ? "" : summaryJson.optString("Count");
		summary.number = summaryJson == null ? "" : summaryJson.optString("Number");
		JSONObject remarkJson = o.optJSONObject("RemarkInfo");
		remarkInfo.label = remarkJson == null ? "" : remarkJson.optString("Label");
		remarkInfo.remark = remarkJson == null ? "" : remarkJson.optString("Remark");
	}
}
