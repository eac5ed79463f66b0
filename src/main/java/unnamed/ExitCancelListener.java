package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.HtmlModeActivity;

/** Stays in the app: the exit button's touch is over. */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	private HtmlTouchListener parent;

	ExitCancelListener(HtmlTouchListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		HtmlModeActivity.setTouching(parent.holder.host.activity, false);
		dialog.dismiss();
	}
}
