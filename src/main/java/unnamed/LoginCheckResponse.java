package unnamed;

import org.json.JSONObject;

/** Answer of the session check: who the login string belongs to. */
public class LoginCheckResponse {
	public ApiResponse status;
	public long userId;
	public String userName;
	public String userKey;
	// login string of a phone login
	public String token;

	public LoginCheckResponse(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		userId = o.optLong("UserID");
		userName = o.optString("UserName");
		userKey = o.optString("UserKey");
		token = o.optString("LoginStr");
	}
}
