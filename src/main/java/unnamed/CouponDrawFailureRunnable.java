package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.MyCouponActivity;
import cn.zhui.client3411624.R;

final class CouponDrawFailureRunnable implements Runnable {
    
    private CouponDrawRunnable host;
    private CouponDrawResponse response;
    
    CouponDrawFailureRunnable(CouponDrawRunnable host, CouponDrawResponse response) {
        this.host = host;
        this.response = response;
    }

    @Override
    public final void run() {
        // 获取失败
        MyCouponActivity.getProgressDialog(this.host.activity).dismiss();
        // Shows the server's message, or the connection failure when no answer came. The
        // application context is used, so the toast does not depend on this screen.
        Toast.makeText(MyCouponActivity.getAppContext(this.host.activity),
                this.response == null ? MyCouponActivity.getAppContext(this.host.activity).getString(R.string.connect_failed)
                        : this.response.status.message,
                Toast.LENGTH_SHORT).show();
    }
}
