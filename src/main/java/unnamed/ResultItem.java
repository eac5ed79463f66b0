package unnamed;

import org.json.JSONObject;

/** A row of a post's list (a comment or a repost): who, what, when. */
public class ResultItem {
	public String userName, content, time;

	public ResultItem(JSONObject o) {
		userName = o.optString("UserName");
		content = o.optString("Content");
		time = o.optString("Time");
	}
}
