package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One action the server offers: what to open (actionType, or moduleId / viewType), with which
 * parameters, and how to show it.
 */
public class ActionItem implements Serializable {
	public int actionType;
	public String actionParam = "";
	public int actionId;
	public int zid;
	public String sourceId = "";
	public int moduleId;
	public boolean keepHistory;
	public String title = "";
	public String iconUrl = "";
	public int uiControl;
	public int viewType;
	public int displayMode;
	public int iconType;
	public String serverId = "";
	public int cacheTime;
	public boolean isDefault;
	// appended to the zone id of a payment request
	public String zidTail = "";
	// a review screen of this action posts a comment rather than finishing an order
	public boolean commentMode;
	// the parcel shown of a logistics list; an order action already launched; one confirmed first
	public boolean selected;
	public boolean enabled = true;
	public boolean confirmed;
	// the pay types an order may be paid by ("1,3"), for its pay screen
	public String payTypeList = "";

	public ActionItem() {
	}

	public ActionItem(JSONObject o) {
		actionType = o.optInt("ActionType");
		actionParam = o.optString("ActionParam");
		actionId = o.optInt("ActionID");
		zid = o.optInt("ZID");
		sourceId = o.optString("SourceID");
		moduleId = o.optInt("ModuleID");
		keepHistory = o.optBoolean("KeepHistory");
		title = o.optString("Title");
		iconUrl = o.optString("IconUrl");
		uiControl = o.optInt("UIControl");
		viewType = o.optInt("ViewType");
		displayMode = o.optInt("DisplayMode");
		iconType = o.optInt("IconType");
		serverId = o.optString("ServerID");
		cacheTime = o.optInt("CacheTime");
		isDefault = o.optBoolean("IsDefault");
		payTypeList = o.optString("PayTypeList");
	}

	/** The items of the array under key, empty when there is none. */
	public static ArrayList list(JSONObject parent, String key) {
		ArrayList items = new ArrayList();
		JSONArray array = parent == null ? null : parent.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ActionItem(array.optJSONObject(i)));
		return items;
	}
}
