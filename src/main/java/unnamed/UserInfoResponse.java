/*
 * Parses the user centre answer: the status, the user name, the avatar address, an optional header
 * title and a list of ShopGroup sections. The object is Serializable so it can be passed between
 * screens.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The user centre: who is signed in, the avatar, the header notice and the groups of entries. */
public class UserInfoResponse implements Serializable {
	public ApiResponse status;
	public String userName;
	public String avatarUrl;
	/**
	 * Null when the answer has no "Header" object, so readers must check it before reading the
	 * title.
	 */
	public Header header;
	public ArrayList groups = new ArrayList();

	public static class Header implements Serializable {
		public String title;
	}

	public UserInfoResponse(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		userName = o.optString("UserName");
		avatarUrl = o.optString("AvatarUrl");
		if (o.optJSONObject("Header") != null) {
			header = new Header();
			header.title = o.optJSONObject("Header").optString("Title");
		}
		JSONArray array = o.optJSONArray("Groups");
		// Groups keep server order; a missing array leaves the list empty.
		for (int i = 0; array != null && i < array.length(); i++)
			groups.add(new ShopGroup(array.optJSONObject(i)));
	}
}
