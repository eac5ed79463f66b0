package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3411624.R;

/** The menu's customer service entry: the menu closes and the dialer shows the service number. */
final class ActionMenuServiceClickListener implements View.OnClickListener {
	private ActionMenuAdapter adapter;

	ActionMenuServiceClickListener(ActionMenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		adapter.menuBar.toggle();
		adapter.activity.startActivity(new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + adapter.activity.getString(R.string.service_phone))));
	}
}
