/*
 * Shows an exception's message as a long toast on the activity of the
 * CatalogItemSelectedListener's ActionView; it is posted to the view's handler when a catalog
 * reload throws.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.view.ActionView;

final class ToastErrorRunnable implements Runnable {
    private CatalogItemSelectedListener parent;
    private Exception exception;

    ToastErrorRunnable(CatalogItemSelectedListener catalogitemselectedlistener, Exception exception)
    {
        parent = catalogitemselectedlistener;
        this.exception = exception;
    }

    @Override
    public final void run()
    {
    	Toast.makeText(ActionView.getActivity(parent.actionView), exception.getMessage(), Toast.LENGTH_LONG).show();
    }

}
