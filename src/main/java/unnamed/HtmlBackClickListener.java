/*
 * Handles the site screen's back button: the web view goes back a page while it has history, and
 * with none left a dialog asks whether to leave the app, with OK handled by
 * ExitAppOnClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3411624.R;

/** Back in the site; on its first page, asks to leave the app. */
final class HtmlBackClickListener implements View.OnClickListener {
	final HtmlModeInitTask initTask;

	HtmlBackClickListener(HtmlModeInitTask initTask) {
		this.initTask = initTask;
	}

	public final void onClick(View v) {
		if (initTask.host.activity.webView.canGoBack())
			initTask.host.activity.webView.goBack();
		else
			new AlertDialog.Builder(initTask.host.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.tip)
					.setMessage(R.string.exit_confirm).setPositiveButton(R.string.ok, new ExitAppOnClickListener(this))
					.setNegativeButton(R.string.cancel, null).show();
	}
}
