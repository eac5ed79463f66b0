package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3411624.view.CListGridView;

final class GridErrorDialog implements Runnable {
	final GridFetchTask owner;
	private Exception error;

	GridErrorDialog(GridFetchTask t, Exception e) {
		owner = t;
		error = e;
	}

	@Override
	public final void run() {
		// Shows the fetch exception's message, which may be null, with retry and cancel buttons.
		try {
			new AlertDialog.Builder(CListGridView.getActivity(owner.view))//
					.setIcon(2130837672)//
					.setTitle(2131165224)//
					.setMessage(error.getMessage())//
					.setPositiveButton(2131165223,
							new GridErrorRetryListener(this))//
					.setNegativeButton(2131165225,
							new GridErrorCancelListener(this)).show();
		} catch (Exception e) {
		}
	}
}
