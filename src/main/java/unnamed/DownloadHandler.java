/*
 * Applies download status codes to the shared progress dialog on the given looper's thread. Code
 * -1 shows the "error" string from the message data, 0 sets the scale to 100, 1 sets the
 * percentage, and 2 shows the install text and installs the downloaded file. Other codes change
 * nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.WeShopPayActivity;

public final class DownloadHandler extends Handler
{
    private WeShopPayActivity activity;

    public DownloadHandler(WeShopPayActivity activity, Looper looper)
    {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {    
        // Messages are skipped entirely when the handling thread has been interrupted.
        if(!Thread.currentThread().isInterrupted())
        {
            Log.i("msg what", String.valueOf(msg.what));
            
            switch(msg.what){
            case -1:
                String errorMsg = msg.getData().getString("error");
                WeShopPayActivity.getProgressDialog(activity).setMessage(errorMsg);
                break;
            case 0:
            	WeShopPayActivity.getProgressDialog(activity).setMax(100);
                break;
            case 1:
            	
            	// Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
            	// 51200 / 2048 = 25.
            	int percent = activity.progress * 100 / activity.max;
            	WeShopPayActivity.getProgressDialog(activity).setProgress(percent);
                break;
            case 2:
            	WeShopPayActivity.getProgressDialog(activity).setMessage(activity.getResources().getString(R.string.install_text));
                WeShopPayActivity.installApk(activity, activity.apkDir + "/umspay.apk");
                break;
            }
        }
        super.handleMessage(msg);
    }
}
