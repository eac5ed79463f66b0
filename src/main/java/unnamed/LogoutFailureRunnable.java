/*
 * Posted to the option list's handler when the logout status fails or its request throws. It shows
 * the logoutfailed toast and dismisses the loading dialog that LogoutConfirmListener opened,
 * reached through the chain of hosts.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.OptionListActivity;
import cn.zhui.client3411624.R;

final class LogoutFailureRunnable implements Runnable {

    private LogoutRunnable host;

    LogoutFailureRunnable(LogoutRunnable host) {
        this.host = host;
    }

    @Override
    public final void run() {
        Toast.makeText(
                this.host.host.host.host.activity,
                this.host.host.host.host.activity.getString(R.string.logoutfailed),
                Toast.LENGTH_SHORT)
                .show();

        OptionListActivity.getLoadingDialog(this.host.host.host.host.activity).dismiss();
    }
}
