/*
 * Loads a home page for an action item and shows it either in a new BaseActivity or as a
 * personal-center view inside a given layout. The constructor shows a loading dialog at once, and
 * the background step fetches page 1 with 20 entries. onPostExecute then routes on type and
 * dismisses the dialog. Type 0 starts the activity, type 1 starts it for a result, a negative type
 * adds the view to the layout, and any other positive type opens nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.LayoutRelative;
import cn.zhui.client3411624.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask {

	private Context context;
	private ActionItem item;
	private int type;
	private LoadingDialog dialog;
	private HomePageResult result;
	private InnerItem parentOptions;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;

	public HomePageLoadTask(Context context, ActionItem item, int type,
			InnerItem parentOptions, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.type = type;
		this.parentOptions = parentOptions;
		this.layout = layout;
		this.layoutParams = layoutParams;

		// The dialog is created and shown in the constructor, so the task has to be built on the
		// UI thread; onPostExecute dismisses it.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	private HomePageResult fetchHomePage() {
		try {
			result = ApiClient.getHomePage(context, item.actionParam, 1, 20);
		} catch (Exception ex) {
			ex.printStackTrace();
			// On an exception the result stays null, and onPostExecute then shows the
			// unknown-error message.
			dialog.dismiss();
		}
		return result;
	}

	protected final Object doInBackground(Object[] params) {
		return fetchHomePage();
	}

	protected final void onPostExecute(Object obj) {
		HomePageResult result = (HomePageResult) obj;
		// This checks the field, which is the same object the background step returned as obj.
		if (this.result != null) {
			if (this.result.status.success) {
				if (type >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("HomePage", result);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", parentOptions);
					
					// Without keepHistory, the new activity leaves no entry in the history stack
					// once the user moves away from it.
					if (!item.keepHistory ) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (type == 0) {
						context.startActivity(intent);
					} else if (type == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					WeShopPersonalCenterView personalCenterView = new WeShopPersonalCenterView(
							context);
					personalCenterView.setLayoutParams(layoutParams);
					personalCenterView.setData((BaseActivity) context, item,
							result);
					layout.addView(personalCenterView);
				}
			} else {
				// A failed status shows its own message. Here, as for startActivityForResult, the
				// context must be an Activity for the cast.
				ActionLauncher.showMessage((Activity) context,result.status.message, result.status);
			}
		}else {
			ActionLauncher.showMessage((Activity) context,context.getString(R.string.err_unknown), null);
		}		
		dialog.dismiss();
		super.onPostExecute(obj);
	}
}
