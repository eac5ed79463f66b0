/*
 * Runnable that creates and shows a prepared AlertDialog, so that showing the dialog can be posted
 * to a UI handler from a background thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3411624.view.ContentShowView;

public final class ShowDialogRunnable implements Runnable {
    private AlertDialog.Builder dialogBuilder;

    public ShowDialogRunnable(ContentShowView contentShowView, AlertDialog.Builder builder) {
        this.dialogBuilder = builder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.dialogBuilder.create().show();
    }
}
