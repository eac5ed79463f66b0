package unnamed;

import android.view.View;

import cn.zhui.client3411624.MyApplication;

/** Option 6, exit: closes every screen of the app. */
final class ExitOptionListener implements View.OnClickListener {
	private OptionListAdapter host;

	ExitOptionListener(OptionListAdapter host) {
		this.host = host;
	}

	public void onClick(View v) {
		MyApplication.instance.exitAll();
	}
}
