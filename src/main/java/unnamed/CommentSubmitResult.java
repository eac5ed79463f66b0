package unnamed;

import org.json.JSONObject;

/** Answer of a posted comment: the comment as it now stands. */
public class CommentSubmitResult {
	public ApiResponse status;
	public CommentItem item;

	public CommentSubmitResult(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		item = new CommentItem(o.has("Comment") ? o.optJSONObject("Comment") : new JSONObject());
	}
}
