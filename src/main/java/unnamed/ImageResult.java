package unnamed;

import org.json.JSONObject;

/**
 * Answer of a follow or favourite request: the record it made, and, after a favourite is removed,
 * the target to favourite again.
 */
public class ImageResult {
	/** What a favourite is of. */
	public static class Target {
		public long id;
	}

	public ApiResponse status;
	public JSONObject record;
	public Target target;

	public ImageResult(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		record = o.optJSONObject("Record");
		target = target(o);
	}

	static Target target(JSONObject o) {
		if (o.optJSONObject("Target") == null)
			return null;
		Target target = new Target();
		target.id = o.optJSONObject("Target").optLong("ID");
		return target;
	}
}
