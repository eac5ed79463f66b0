package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A post of a person's page, with its latest reply (or none) and the post's own action. */
public class FeedItem implements Serializable {
	public String avatar, userName, postTime, image, lastReplyTime;
	public ReplyItem reply;
	public ActionItem action;

	public FeedItem(JSONObject o) {
		avatar = o.optString("Avatar");
		userName = o.optString("UserName");
		postTime = o.optString("PostTime");
		image = o.optString("Image");
		lastReplyTime = o.optString("LastReplyTime");
		if (o.has("Reply"))
			reply = new ReplyItem(o.optJSONObject("Reply"));
		action = new ActionItem(o.optJSONObject("Action") == null ? new JSONObject() : o.optJSONObject("Action"));
	}
}
