/*
 * Runs the item-detail request off the main thread and hands the result to onPostExecute on the
 * main thread. That method picks one of three outcomes: a generic load-error message, the server's
 * own status message, or binding the data into the weshop_detail view.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopDetailPageView;

/** Loads the product of the activity's action and shows it in the activity's product page. */
public final class DetailTask extends AsyncTask {
	private BaseActivity activity;

	public DetailTask(BaseActivity activity) {
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params) {
		try {
			return ApiClient.getItemDetail(activity, activity.actionItem.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure becomes null, which onPostExecute reports as the generic data-load
			// error.
			return null;
		}
	}

	protected final void onPostExecute(Object result) {
		DetailPageData data = (DetailPageData) result;
		if (data == null)
			ActionLauncher.showMessage(activity, activity.getString(R.string.tx_data_load_error), null);
		else if (!data.status.success)
			ActionLauncher.showMessage(activity, data.status.message, data.status);
		else
			((WeShopDetailPageView) activity.findViewById(R.id.weshop_detail)).bind(data);
	}
}
