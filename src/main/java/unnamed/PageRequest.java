package unnamed;

import android.app.Activity;

/** The action a page ran, and the page's activity. */
public class PageRequest {
	public ActionItem actionItem;
	public Activity activity;

	public PageRequest(ActionItem actionItem, Activity activity) {
		this.actionItem = actionItem;
		this.activity = activity;
	}
}
