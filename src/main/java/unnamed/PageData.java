package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A page of an action's content (the "HtmlPageInfo" a launch task hands on): its title, the HTML
 * of the page asked for and how many pages there are, the original web address it was taken from,
 * the actions its links name by index, and the body of a detail page.
 */
public class PageData implements Serializable {
	public ApiResponse status;
	public String title;
	public String html;
	public int pageCount;
	public String orgUrl;
	public ArrayList actionItems;
	public PageDetail detail;

	public PageData(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		title = o.optString("Title");
		html = o.optString("Html");
		pageCount = o.optInt("PageCount");
		orgUrl = o.optString("OrgURL");
		actionItems = ActionItem.list(o, "Items");
		detail = new PageDetail(o);
	}
}
