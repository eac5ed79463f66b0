/*
 * Changes the user name on a worker thread started by the click. It sends the trimmed old and new
 * names as URL-encoded query parameters and shows the server's message. On success it saves the
 * new name in the "login" preferences and closes the activity. Toasts go through the activity's
 * handler because run executes off the UI thread.
 */
package unnamed;

import java.net.URLEncoder;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.zhui.client3411624.ChangeUsernameActivity;
import cn.zhui.client3411624.R;

/** Sends the old and new user name; on success the saved name changes and the screen closes. */
final class ChangeUsernameClickListener implements View.OnClickListener, Runnable {
	private ChangeUsernameActivity activity;
	private EditText oldName;
	private EditText newName;

	ChangeUsernameClickListener(ChangeUsernameFormView formView, ChangeUsernameActivity activity, EditText oldName,
			EditText newName) {
		this.activity = activity;
		this.oldName = oldName;
		this.newName = newName;
	}

	@Override
	public final void onClick(View v) {
		// Each click starts a separate thread, so the network call never blocks the UI thread.
		new Thread(this).start();
	}

	@Override
	public final void run() {
		try {
			String name = newName.getText().toString().trim();
			String url = ApiClient.api(activity, "/passport/UserNameEdit") + "&OldUserName="
					+ URLEncoder.encode(oldName.getText().toString().trim()) + "&NewUserName=" + URLEncoder.encode(name);
			ApiResponse result = new ApiResponse(HttpClient.request(activity, url, 0, false, true).optJSONObject("StatusInfo"));
			toast(result.message);
			if (result.success) {
				// The stored name is the same trimmed value that was sent. commit writes it before
				// finish closes the screen.
				activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", name).commit();
				activity.finish();
			}
		} catch (Exception e) {
			// Any exception, whether from the network or from parsing, ends here with the generic
			// toast, and the saved name stays unchanged.
			ApiClient.logError("ZhuiDebug", "change user name", e);
			toast(activity.getString(R.string.tx_data_load_error));
		}
	}

	/**
	 * The message is final so that the posted Runnable can read it later on the UI thread.
	 */
	private void toast(final String message) {
		ChangeUsernameActivity.getHandler(activity).post(new Runnable() {
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
