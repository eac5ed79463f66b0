package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A content page as the server answers it (the "HtmlPageInfo" a launch task hands on). */
public class PageData implements Serializable {
	public ApiResponse status;
	public String title;
	public PageDetail detail;

	public PageData(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		title = o.optString("Title");
		detail = new PageDetail(o);
	}
}
