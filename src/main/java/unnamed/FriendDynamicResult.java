/*
 * Builds a status and a list of Dynamic records from a JSON response. The records come from its
 * Dynamics array, with each post's pictures and comments kept as plain strings.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The posts of the user and of the users the user follows, newest first. */
public class FriendDynamicResult implements Serializable {
	public static class Dynamic implements Serializable {
		public String avatarUrl, name, time, content, text;
		public int likes;
		public ArrayList images = new ArrayList();
		public ArrayList comments = new ArrayList();
	}

	public ApiResponse status;
	public ArrayList items = new ArrayList();

	public FriendDynamicResult(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		// A missing Dynamics array leaves items empty.
		JSONArray array = o.optJSONArray("Dynamics");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject d = array.optJSONObject(i);
			Dynamic item = new Dynamic();
			item.avatarUrl = d.optString("AvatarUrl");
			item.name = d.optString("UserName");
			item.time = d.optString("Time");
			item.content = d.optString("Content");
			item.text = d.optString("Text");
			// A missing Likes value reads as 0, and missing strings read as empty.
			item.likes = d.optInt("Likes");
			JSONArray list = d.optJSONArray("Images");
			// Pictures and comments are string arrays. Each element is read with optString and
			// kept in server order.
			for (int j = 0; list != null && j < list.length(); j++)
				item.images.add(list.optString(j));
			list = d.optJSONArray("Comments");
			for (int j = 0; list != null && j < list.length(); j++)
				item.comments.add(list.optString(j));
			items.add(item);
		}
	}
}
