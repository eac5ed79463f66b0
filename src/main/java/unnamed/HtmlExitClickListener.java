package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3411624.HtmlModeActivity;
import cn.zhui.client3411624.R;

/**
 * Asks to leave the app. A tap by touch already asked in HtmlTouchListener, so only a click
 * without a touch asks here.
 */
final class HtmlExitClickListener implements View.OnClickListener {
	final HtmlModeInitTask initTask;

	HtmlExitClickListener(HtmlModeInitTask initTask) {
		this.initTask = initTask;
	}

	public final void onClick(View v) {
		if (!HtmlModeActivity.isTouching(initTask.host.activity))
			new AlertDialog.Builder(initTask.host.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.tip)
					.setMessage(R.string.exit_confirm).setPositiveButton(R.string.ok, new ExitAppOnClickListenerAlt(this))
					.setNegativeButton(R.string.cancel, null).show();
	}
}
