package unnamed;

import android.app.Activity;
import android.view.View;

import cn.zhui.client3411624.MyApplication;

/** The menu's exit entry: every open screen of the app closes. */
final class ActionMenuExitClickListener implements View.OnClickListener {
	private ActionMenuAdapter adapter;

	ActionMenuExitClickListener(ActionMenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		adapter.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitAll();
	}
}
