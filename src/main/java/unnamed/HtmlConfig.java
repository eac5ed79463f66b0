package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * How the app's site is shown: its home address, whether the navigator buttons show, whether
 * they start expanded, and the hint icon with the items it opens (settings.mode 0 lets it open).
 */
public class HtmlConfig {
	public String homeUrl;
	public boolean showNavigator;
	public boolean expanded;
	public String iconUrl;
	public ArrayList items;
	public InnerItem settings = new InnerItem(false, null, null);

	public HtmlConfig(JSONObject o) {
		homeUrl = o.optString("HomeUrl");
		showNavigator = o.optBoolean("ShowNavigator");
		expanded = o.optBoolean("Expanded");
		iconUrl = o.optString("IconUrl");
		items = ActionItem.list(o, "Items");
		settings.mode = o.optInt("InnerMode");
	}
}
