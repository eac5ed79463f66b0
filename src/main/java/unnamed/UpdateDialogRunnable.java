/*
 * Runs on the UI thread after an update check succeeds. It closes the loading dialog and offers
 * the release notes with a download button, which opens the release address in whatever app
 * handles ACTION_VIEW.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3411624.OptionListActivity;
import cn.zhui.client3411624.R;

/** Shows the latest release; download opens its address (a path on the app's server). */
final class UpdateDialogRunnable implements Runnable {
	private UpdateCheckRunnable task;
	private String message;
	private String url;

	UpdateDialogRunnable(UpdateCheckRunnable task, String message, String url) {
		this.task = task;
		this.message = message;
		this.url = url;
	}

	public void run() {
		// Reached through the check task and its click listener, back to the options screen that
		// started the check.
		final OptionListActivity activity = task.listener.adapter.activity;
		OptionListActivity.getLoadingDialog(activity).dismiss();
		new AlertDialog.Builder(activity).setTitle(R.string.check_update).setMessage(message)
				.setPositiveButton(R.string.action_download, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The server path is appended to the base address, so "/x.apk" becomes the
						// server address followed by "/x.apk".
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UrlHelper.getBaseUrl(activity, "") + url)));
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}
}
