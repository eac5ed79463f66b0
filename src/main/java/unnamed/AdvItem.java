package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

import android.graphics.Color;

/**
 * The popup ad shown before a web page: its picture (url) on a background colour, shown at most
 * once per interval minutes, for value milliseconds. target 0: a tap opens the first item; 1: the
 * picture only.
 */
public class AdvItem {
	public long interval;
	public long value;
	public int bgColor;
	public boolean touchDismiss;
	public int target;
	public ArrayList items;
	public String url;

	public AdvItem(JSONObject o) {
		interval = o.optLong("Interval");
		value = o.optLong("Value");
		bgColor = Color.parseColor(o.optString("BgColor", "#000000"));
		touchDismiss = o.optBoolean("TouchDismiss");
		target = o.optInt("Target");
		items = ActionItem.list(o, "Items");
		url = o.optString("Url");
	}
}
