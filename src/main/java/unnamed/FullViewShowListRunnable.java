/*
 * Runs on the UI thread after a load whose status reported failure: it passes the response to the
 * view's handleResponse, then replaces the list's adapter with a single no-data row that shows the
 * status message.
 */
package unnamed;

import android.widget.SimpleAdapter;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListFullView;

import java.util.HashMap;

final class FullViewShowListRunnable implements Runnable {
	private ApiResponse result;
	private FullViewLoadRunnable loader;
	private String message;

	FullViewShowListRunnable(FullViewLoadRunnable loadRunnable, ApiResponse response, String text) {
		loader = loadRunnable;
		result = response;
		message = text;
	}

	@Override
	public final void run() {
		loader.view.handleResponse(result);
		java.util.ArrayList list = new java.util.ArrayList();
		HashMap hashmap = new HashMap();
		// The "text" key is bound to tv_no_data_tip by the from and to arrays below.
		hashmap.put("text", message);
		list.add(hashmap);
		SimpleAdapter adapter = new SimpleAdapter(CListFullView.getHostActivity(loader.view), list, R.layout.tx_data_nodata, new String[] {
			"text"
		}, new int[] {
			R.id.tv_no_data_tip
		});
		CListFullView.getListView(loader.view).setAdapter(adapter);
	}
}
