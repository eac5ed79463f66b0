/*
 * Finishes a successful logout on the handler. It clears the global logged-in flag and returns
 * result code 10099 with the isFromUserInfo extra. It then shows the success toast and closes the
 * option list activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.OptionListActivity;
import cn.zhui.client3411624.R;

final class LogoutSuccessRunnable implements Runnable {
    
    private LogoutRunnable host;
    
    LogoutSuccessRunnable(LogoutRunnable host) {
        this.host = host;
    }

    @Override
    public final void run() {
        MyApplication.isLoggedIn = false;
        
        Intent data = new Intent();
        data.putExtra("isFromUserInfo", this.host.host.host.host.activity.fromUserInfo);
        // The result is set before finish() below, so the calling activity receives it.
        this.host.host.host.host.activity.setResult(10099, data);
        
        Toast.makeText(
                this.host.host.host.host.activity,
                this.host.host.host.host.activity.getString(R.string.Succlogout),
                Toast.LENGTH_SHORT)
                .show();
        
        this.host.host.host.host.activity.finish();
        OptionListActivity.getLoadingDialog(this.host.host.host.host.activity).dismiss();
    }
}
