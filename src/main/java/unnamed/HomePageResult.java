package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** A user's personal centre: the user, the fans count, whether the viewer follows, the entries. */
public class HomePageResult implements Serializable {
	public ApiResponse status;
	public User user = new User();
	public int fans;
	public boolean followed;
	public ArrayList items;

	public static class User implements Serializable {
		public long id;
		public String name;
	}

	public HomePageResult(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		user.id = o.optLong("UserID");
		user.name = o.optString("UserName");
		fans = o.optInt("Fans");
		followed = o.optBoolean("Followed");
		items = ShopItem.list(o, "Items");
	}
}
