/*
 * Confirms before opening account management; only OK goes on.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3411624.R;

/** Option 5, accounts: asks, then opens the account list. */
final class AccountOptionClickListener implements View.OnClickListener {
	/**
	 * Not private, so the ManageAccountClickListener built from this listener can reach the
	 * adapter and its activity.
	 */
	final OptionListAdapter host;

	AccountOptionClickListener(OptionListAdapter host) {
		this.host = host;
	}

	/**
	 * OK hands over to ManageAccountClickListener; Cancel only closes the dialog.
	 */
	public void onClick(View v) {
		new AlertDialog.Builder(host.activity).setTitle(R.string.account_manage).setMessage(R.string.account_manage_confirm)
				.setPositiveButton(R.string.ok, new ManageAccountClickListener(this)).setNegativeButton(R.string.cancel, null).show();
	}
}
