package unnamed;

import org.json.JSONObject;

/** The server's latest release: its version, what is new and where to download it. */
public class UpdateResponse {
	public ApiResponse apiResponse;
	public String version;
	public String content;
	public String url;

	public UpdateResponse(JSONObject o) {
		apiResponse = new ApiResponse(o.optJSONObject("StatusInfo"));
		version = o.optString("Version");
		content = o.optString("Content");
		url = o.optString("Url");
	}
}
