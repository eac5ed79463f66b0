/*
 * Handles a tap on the logout option by first asking for confirmation. Only OK proceeds, through
 * LogoutConfirmListener, which gets this listener to reach host.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3411624.R;

/** Option 7, log out: asks, then logs out at the server. */
final class LogoutOptionListener implements View.OnClickListener {
	final OptionListAdapter host;

	LogoutOptionListener(OptionListAdapter host) {
		this.host = host;
	}

	public void onClick(View v) {
		// Cancel gets a null listener, so it only closes the dialog.
		new AlertDialog.Builder(host.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.tip)
				.setMessage(R.string.logout_confirm).setPositiveButton(R.string.ok, new LogoutConfirmListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
