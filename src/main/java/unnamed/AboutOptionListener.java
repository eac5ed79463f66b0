/*
 * Shows the about dialog with the app's name as title and "version：value" as its message.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3411624.R;

/** Option 1, about: the app's name and version. */
final class AboutOptionListener implements View.OnClickListener {
	private OptionListAdapter host;

	AboutOptionListener(OptionListAdapter host) {
		this.host = host;
	}

	public void onClick(View v) {
		new AlertDialog.Builder(host.activity).setTitle(R.string.app_name)
				.setMessage(host.activity.getString(R.string.current_version) + "：" + host.activity.getString(R.string.app_version))
				.setPositiveButton(R.string.ok, null).show();
	}
}
