package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client3411624.BaseActivity;

/**
 * Runs an order operation (cancel, confirm receipt: action 124, its actionParam names it), shows
 * the server's message and, when it was done, reloads the page it was run from.
 */
public final class OrderOperateTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private String param;
	private LoadingDialog dialog;

	public OrderOperateTask(Context context, ActionItem item, String param) {
		this.context = context;
		this.item = item;
		this.param = param;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	protected final Object doInBackground(Object[] params) {
		try {
			return ApiClient.operateOrder(context, item.actionParam + param);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	protected final void onPostExecute(Object result) {
		dialog.dismiss();
		ApiResponse status = (ApiResponse) result;
		if (status == null) {
			ActionLauncher.showMessage((Activity) context, context.getString(cn.zhui.client3411624.R.string.tx_data_load_error), null);
			return;
		}
		ActionLauncher.showMessage((Activity) context, status.message, status);
		if (status.success && context instanceof BaseActivity && ((BaseActivity) context).loadCallback != null)
			((BaseActivity) context).loadCallback.onLoad();
	}
}
