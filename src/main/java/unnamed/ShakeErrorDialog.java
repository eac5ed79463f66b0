package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3411624.view.CShakeView;

public final class ShakeErrorDialog implements Runnable {
	CShakeView view;

	public ShakeErrorDialog(CShakeView pView) {
		view = pView;
	}

	@Override
	public final void run() {
		// Offers only a cancel button, no retry. An exception while showing the dialog is printed.
		try {
			new AlertDialog.Builder(CShakeView.getActivity(view)).setIcon(2130837672)
					.setTitle(2131165224)//
					.setMessage(2131165407)//
					.setNegativeButton(2131165225, new ShakeErrorCancelListener(this))//
					.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
