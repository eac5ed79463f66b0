/*
 * Fetches the user's info in the background, then on the UI thread either opens BaseActivity with
 * the action's data or embeds a user info view. The constructor shows a loading dialog as soon as
 * the task is created, and onPostExecute dismisses it on every path. Mode 0 starts the activity
 * and mode 1 starts it for a result. Any other non-negative mode builds the intent without
 * starting it. A negative mode adds a WeShopUserInfoView to the container.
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
import cn.zhui.client3411624.view.WeShopUserInfoView;

public final class UserInfoLoadTask extends AsyncTask {
	private UserInfoResponse userInfo;
	private Context context;
	private LoadingDialog progressDialog;
	private ActionItem item;
	private int mode;
	private Intent intent;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private String plusParams;

	public UserInfoLoadTask(Context pContext, ActionItem pItem, String pPlusParams,
			int pMode, InnerItem pInnerItem, LayoutRelative pContainer, RelativeLayout.LayoutParams pLayoutParams) {
		context = pContext;
		item = pItem;
		mode = pMode;
		innerItem = pInnerItem;
		container = pContainer;
		layoutParams = pLayoutParams;
		plusParams = pPlusParams;

		// 弹出等待进度条
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadUserInfo();
	}

	/**
	 * A failed request is printed and leaves userInfo as it was, which is null on a first run;
	 * onPostExecute then reports that as a load error.
	 */
	private UserInfoResponse loadUserInfo() {
		try {
			userInfo = ApiClient.getUserInfo(context);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return userInfo;
	}

	@Override
	protected final void onPostExecute(Object userInfoResponse) {
		UserInfoResponse uir = (UserInfoResponse) userInfoResponse;

		if (uir != null) {
			if (uir.status.success) {
				// context must be an Activity for mode 1 and for both message branches, because
				// they cast it.
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("UserInfo", userInfo);
					intent.putExtra("PlusParams", plusParams);
					intent.putExtra("ActionItem", item);

					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);

					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", innerItem);

					// NO_HISTORY keeps the launched screen off the back stack unless the action
					// asks to keep history.
					if (!item.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					// 启动页面
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(
								intent, 60234);
					}
				} else {
					// 显示用户信息
					WeShopUserInfoView userInfoView = new WeShopUserInfoView(
							context);
					userInfoView.setLayoutParams(layoutParams);
					// The context is cast to BaseActivity here, so the negative mode needs that
					// kind of context.
					userInfoView.setUserInfo((BaseActivity) context, userInfo, plusParams);
					container.addView(userInfoView);
				}
			} else {
				ActionLauncher.showMessage((Activity) context, uir.status.message,
						uir.status);
			}
		} else {
			ActionLauncher.showMessage((Activity) context, context.getString(
					R.string.tx_data_load_error), null);
		}

		// 取消进度条
		progressDialog.dismiss();
		super.onPostExecute(userInfoResponse);
	}
}
