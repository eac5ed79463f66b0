package unnamed;

import org.json.JSONObject;

/** Answer of a follow or favourite request: the record it made. */
public class ImageResult {
	public ApiResponse status;
	public JSONObject record;

	public ImageResult(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		record = o.optJSONObject("Record");
	}
}
