/*
 * Confirm button of the logout dialog. It shows the option list's loading dialog, then starts a
 * new thread running LogoutRunnable, whose result runnables later dismiss that dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {

    final LogoutOptionListener host;

    LogoutConfirmListener(LogoutOptionListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        OptionListActivity.getLoadingDialog(this.host.host.activity).show();
        Thread logoutThread = new Thread(new LogoutRunnable(this));
        logoutThread.start();
    }
}
