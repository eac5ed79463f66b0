/*
 * Shows the message history in one full-size list: setup stores the activity and starts
 * HistoryListLoader with this view, and the loaded result comes back through showHistory.
 */
package cn.zhui.client3411624.view;

import android.content.Context;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.HistoryListLoader;
import unnamed.MessageHistoryResult;

/** The messages the user sent and received (action 241). */
public class WeShopMessageHistroyListView extends LinearLayout {
	/**
	 * Bound to the constructing thread, so showHistory's work runs there.
	 */
	private final Handler handler = new Handler();
	private final ListView listView;
	private BaseActivity activity;

	public WeShopMessageHistroyListView(Context context) {
		super(context);
		listView = new ListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setup(BaseActivity activity) {
		this.activity = activity;
		new HistoryListLoader(this).loadHistory();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView v) {
		return v.activity;
	}

	/** From the loading thread: the messages, or why there are none (null: the request failed). */
	public static void showHistory(final WeShopMessageHistroyListView v, final MessageHistoryResult result) {
		// Posted because views may only be touched on the UI thread.
		v.handler.post(new Runnable() {
			public void run() {
				// On failure a toast shows the server's status message, or the generic load-error
				// text when result is null.
				if (result != null && result.status.success)
					v.listView.setAdapter(new ArrayAdapter(v.activity, R.layout.text_list_item, result.items));
				else
					Toast.makeText(v.activity, result == null ? v.activity.getString(R.string.tx_data_load_error)
							: result.status.message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
