package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client3411624.HtmlModeActivity;
import cn.zhui.client3411624.PhoneGap;
import cn.zhui.client3411624.component.LayoutRelative;

/**
 * Opens an ActionItem: picks the launch task by its action type. A page opens as a new
 * BaseActivity (for a result when started from an activity), or inline when a container is given.
 */
public final class ActionLauncher {

	public static void launch(Context context, ActionItem item, InnerItem innerItem) {
		open(context, item, "", innerItem, null, null);
	}

	/** Opens item with param appended to its own parameters. */
	public static void launchWithParam(Activity activity, ActionItem item, String param, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		open(activity, item, param, null, container, layoutParams);
	}

	private static void open(Context context, ActionItem item, String param, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		int mode = container != null ? -1 : (context instanceof Activity ? 1 : 0);
		switch (item.actionType) {
		case 20: // module page of item.moduleId
			new ActionLoadTask(context, item, param, mode, innerItem, container, layoutParams).execute();
			break;
		case 21: // paged list
			new CouponListTask(context, item, mode, innerItem, container, layoutParams).execute();
			break;
		case 51: // a web page (actionParam its address), after the popup ad when one is due
			context.startActivity(new Intent(context, PhoneGap.class).putExtra("ActionItem", item).putExtra("url",
					ApiClient.getImageUrl(context, item.actionParam, 0, 0)));
			break;
		case 52: // the app's site
			context.startActivity(new Intent(context, HtmlModeActivity.class).putExtra("ActionItem", item));
			break;
		default:
			new ActionLaunchTask(context, item, param, 0, mode, innerItem, container, layoutParams).execute();
		}
	}

	/**
	 * Shows a server result on the UI thread: a toast of message, or, when the result carries
	 * actions, the dialog activity for its first action.
	 */
	public static void showMessage(Activity activity, String message, ApiResponse response) {
		activity.runOnUiThread(new ShowResultRunnable(response, activity, message));
	}
}
