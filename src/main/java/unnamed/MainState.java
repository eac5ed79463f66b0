/*
 * Parses the home screen answer into public fields: action lists for the items and the slide-up
 * menu, the groups, the layout flags, the HTML, the hint icon link, two link source ids and the
 * notice.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The home screen's content: items, groups, the home page, the hint icon and the notice. */
public class MainState {
	public ApiResponse status;
	public String title;
	public ArrayList items;
	public ArrayList groups = new ArrayList();
	// the entries of the slide-up menu
	public ArrayList menuItems;
	/**
	 * Created with the object. Of its values, only mode is later filled from the answer, from
	 * InnerMode.
	 */
	public InnerItem innerItem = new InnerItem(false, null, null);
	public boolean hideAccount;
	// passed to type 260 items as "1"/"0"
	public boolean enabled;
	public boolean vipMode;
	public int layoutStyle;
	public String html;
	public String iconUrl;
	public String noticeId;
	public String noticeUrl;
	public String noticeMessage;
	public String noticeDate;
	public String firstLinkSourceId;
	public String secondLinkSourceId;

	public MainState(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		title = o.optString("Title");
		items = ActionItem.list(o, "Items");
		menuItems = ActionItem.list(o, "Menu");
		// Without a Groups array the list stays empty, not null. Each entry is parsed by
		// ActionGroup.
		JSONArray array = o.optJSONArray("Groups");
		for (int i = 0; array != null && i < array.length(); i++)
			groups.add(new ActionGroup(array.optJSONObject(i)));
		innerItem.mode = o.optInt("InnerMode");
		hideAccount = o.optBoolean("HideAccount");
		enabled = o.optBoolean("Enabled");
		vipMode = o.optBoolean("VipMode");
		layoutStyle = o.optInt("LayoutStyle");
		html = o.optString("Html");
		iconUrl = o.optString("IconUrl");
		firstLinkSourceId = o.optString("FirstLinkSourceID");
		secondLinkSourceId = o.optString("SecondLinkSourceID");
		// When Notice is absent, all four notice fields become empty strings instead of null, so
		// readers can compare them with "" without null checks.
		JSONObject notice = o.optJSONObject("Notice");
		noticeId = notice == null ? "" : notice.optString("ID");
		noticeUrl = notice == null ? "" : notice.optString("Url");
		noticeMessage = notice == null ? "" : notice.optString("Message");
		noticeDate = notice == null ? "" : notice.optString("CheckDate");
	}
}
