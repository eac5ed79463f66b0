/*
 * Loads the first page of friend dynamics, 20 items, behind a loading dialog. It then either opens
 * a BaseActivity with the result or builds a WeShopFriendDynamicView and adds it to the given
 * container. openMode picks the path: 0 starts the activity, 1 starts it for a result with code
 * 60234, and a negative value embeds the view. A failed status or load shows a message through
 * ActionLauncher. The dialog is dismissed after onPostExecute handles the result.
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
import cn.zhui.client3411624.view.WeShopFriendDynamicView;

/**
 * 好友动态
 */
public final class FriendDynamicLoadTask extends AsyncTask<Void, Void, FriendDynamicResult> {
	public FriendDynamicLoadTask(Context context, ActionItem item, int openType, InnerItem innerItem,
			LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {

		this.context = context;

		actionItem = item;

		this.openMode = openType;
		this.innerItem = innerItem;
		this.container = layout;
		this.layoutParams = layoutParams;
		// The dialog is shown as soon as the task is built, not when execute is called.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	private ActionItem actionItem;

	private Context context;

	/**
	 * 打开模式0:打开Activity模式; 1:打开ActivityResult模式 ; 负数:添加到当前容器中
	 */
	private int openMode;
	private InnerItem innerItem;
	private LoadingDialog progressDialog;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	private FriendDynamicResult loadResult;

	private FriendDynamicResult loadFriendDynamic() {
		try {
			// On success the result is stored in loadResult, which onPostExecute reads instead of
			// its parameter. On an exception the field keeps its prior value, null for a new task,
			// and that is reported as a load error.
			loadResult = ApiClient.getFriendDynamics(context,1,20);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return loadResult;
	}

	private Intent openIntent;

	@Override
	protected FriendDynamicResult doInBackground(Void... params) {
		return loadFriendDynamic();
	}

	@Override
	protected void onPostExecute(FriendDynamicResult result) {

		if (loadResult != null) {
			if (loadResult.status.success) {
				if (openMode >= 0) {
					openIntent = new Intent(context, BaseActivity.class);
					openIntent.putExtra("FriendDynamicList", loadResult);
					openIntent.putExtra("ActionItem", actionItem);
					openIntent.putExtra("ZID", actionItem.zid);
					openIntent.putExtra("ActionID", actionItem.actionId);
					openIntent.putExtra("SourceID", actionItem.sourceId);
					openIntent.putExtra("ActionParam", actionItem.actionParam);
					openIntent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the opened activity is flagged to stay out of the back
					// stack.
					if (!actionItem.keepHistory) {
						openIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Mode 0 uses the context directly. Mode 1 casts it to Activity for
					// startActivityForResult. Modes above 1 build the intent but open nothing.
					if (openMode == 0) {
						context.startActivity(openIntent);
					} else if (openMode == 1) {
						((Activity) context).startActivityForResult(openIntent, 60234);
					}
				} else {
					// Embedding needs a BaseActivity context for bindData and a non-null
					// container.
					final WeShopFriendDynamicView friendDynamicView = new WeShopFriendDynamicView(context);
					friendDynamicView.setLayoutParams(layoutParams);
					friendDynamicView.bindData((BaseActivity) context, loadResult);
					container.addView(friendDynamicView);
				}
			} else {
				// 进行错误显示
				ActionLauncher.showMessage((Activity) context, loadResult.status.message, loadResult.status);
			}
		} else {
			ActionLauncher.showMessage((Activity) context, context.getString(R.string.tx_data_load_error), null);
		}
		progressDialog.dismiss();

		super.onPostExecute(result);
	}
}
