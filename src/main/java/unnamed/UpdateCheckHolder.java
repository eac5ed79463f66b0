package unnamed;

import android.view.View;

import cn.zhui.client3411624.OptionListActivity;

/** Option 3, check for an update: asks the server in the background. */
final class UpdateCheckHolder implements View.OnClickListener {
	final OptionListAdapter host;

	UpdateCheckHolder(OptionListAdapter host) {
		this.host = host;
	}

	public void onClick(View v) {
		OptionListActivity.getLoadingDialog(host.activity).show();
		new Thread(new UpdateCheckRunnable(this)).start();
	}
}
