package unnamed;

import android.view.View;

import cn.zhui.client3411624.OptionListActivity;

/** Option 3, check for an update: asks the server in the background. */
final class UpdateCheckClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	UpdateCheckClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		OptionListActivity.getLoadingDialog(adapter.activity).show();
		new Thread(new UpdateCheckRunnable(this)).start();
	}
}
