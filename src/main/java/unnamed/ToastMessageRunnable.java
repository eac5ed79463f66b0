/*
 * Shows a server status message as a long toast on the activity of the
 * CatalogItemSelectedListener's ActionView, posted when a catalog reply reports failure.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.view.ActionView;

final class ToastMessageRunnable implements Runnable {
	private CatalogItemSelectedListener parent;
	private String msg;

	ToastMessageRunnable(CatalogItemSelectedListener catalogitemselectedlistener, String message) {
		parent = catalogitemselectedlistener;
		msg = message;
	}

    @Override
    public final void run()
    {
    	Toast.makeText(ActionView.getActivity(parent.actionView), msg, Toast.LENGTH_LONG).show();
    }
}
