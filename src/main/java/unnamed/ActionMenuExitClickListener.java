package unnamed;

import android.view.View;

import cn.zhui.client3411624.MyApplication;

/** The menu's exit entry: every open screen of the app closes. */
final class ActionMenuExitClickListener implements View.OnClickListener {
	private ActionMenuAdapter adapter;

	ActionMenuExitClickListener(ActionMenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		adapter.activity.setResult(-1);
		MyApplication.instance.exitAll();
	}
}
