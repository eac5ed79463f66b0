package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3411624.OptionListActivity;

/** "More" of the load error dialog: the options list, as the home's options cell opens it. */
final class LoadErrorMoreListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable parent;

	LoadErrorMoreListener(LoadErrorRunnable parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(parent.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		parent.activity.startActivity(intent);
	}
}
