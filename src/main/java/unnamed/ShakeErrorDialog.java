/*
 * When run, shows an alert with the shake error message and a single close button, which
 * ShakeErrorCancelListener handles.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CShakeView;

public final class ShakeErrorDialog implements Runnable {
	CShakeView view;

	public ShakeErrorDialog(CShakeView pView) {
		view = pView;
	}

	@Override
	public final void run() {
		// A failure to build or show the dialog is printed rather than thrown from run.
		try {
			new AlertDialog.Builder(CShakeView.getActivity(view)).setIcon(R.drawable.alert_dialog_icon)
					.setTitle(R.string.tip)//
					.setMessage(R.string.shake_error)//
					.setNegativeButton(R.string.close_text, new ShakeErrorCancelListener(this))//
					.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
