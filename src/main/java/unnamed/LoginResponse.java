package unnamed;

import org.json.JSONObject;

/** Answer of a registration or login: the account and its login string. */
public class LoginResponse {
	public ApiResponse status;
	public String token;
	public String username;
	public String password;

	public LoginResponse(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		token = o.optString("LoginStr");
		username = o.optString("UserName");
		password = o.optString("Password");
	}
}
