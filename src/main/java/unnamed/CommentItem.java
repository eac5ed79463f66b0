package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One comment of a product: its author, text, pictures, badge, likes and whether it is one's own. */
public class CommentItem {
	public long commentId;
	public long userId;
	// the user a reply to this comment goes to
	public long replyUid;
	public String avatarUrl;
	public String userName;
	public String date;
	public String content;
	public ArrayList imageUrls = new ArrayList();
	// badge: 0 none, 1 with pictures, other: a review
	public int type;
	// likes
	public int replyCount;
	public boolean deletable;

	public CommentItem(JSONObject o) {
		commentId = o.optLong("CommentID");
		userId = o.optLong("UserID");
		replyUid = o.optLong("ReplyUID");
		avatarUrl = o.optString("AvatarUrl");
		userName = o.optString("UserName");
		date = o.optString("Date");
		content = o.optString("Content");
		JSONArray images = o.optJSONArray("Images");
		for (int i = 0; images != null && i < images.length(); i++)
			imageUrls.add(images.optString(i));
		type = o.optInt("Type");
		replyCount = o.optInt("ReplyCount");
		deletable = o.optBoolean("Deletable");
	}

	/** The comments of the array under key. */
	static ArrayList list(JSONObject parent, String key) {
		ArrayList items = new ArrayList();
		JSONArray array = parent.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new CommentItem(array.optJSONObject(i)));
		return items;
	}
}
