/*
 * Handles the confirm button of the download prompt. It sets up a horizontal progress dialog,
 * stores it on WeShopPayActivity, starts an ApkDownloadThread and then dismisses the prompt. The
 * thread and DownloadHandler reach this same dialog through getProgressDialog, so it must be
 * stored before the thread starts.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.WeShopPayActivity;

public final class DownloadClickListener implements DialogInterface.OnClickListener
{
    final WeShopPayActivity activity;

    public DownloadClickListener(WeShopPayActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        WeShopPayActivity.setProgressDialog(activity, new ProgressDialog(activity));
        WeShopPayActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        WeShopPayActivity.getProgressDialog(activity).setTitle(activity.getResources().getString(R.string.title_notice));
        WeShopPayActivity.getProgressDialog(activity).setMessage(activity.getResources().getString(R.string.downloading));
        
        WeShopPayActivity.getProgressDialog(activity).setIndeterminate(false);
        
        // The dialog cannot be cancelled by back or an outside touch; in this code only the error
        // path of ApkDownloadThread dismisses it.
        WeShopPayActivity.getProgressDialog(activity).setCancelable(false);
        WeShopPayActivity.getProgressDialog(activity).setCanceledOnTouchOutside(false);
        
        // Starts at 0 and is bumped to 1. Code 0 later sets the maximum to 100, and each code 1
        // overwrites the value with the real percentage.
        WeShopPayActivity.getProgressDialog(activity).setProgress(0);
        WeShopPayActivity.getProgressDialog(activity).incrementProgressBy(1);
        WeShopPayActivity.getProgressDialog(activity).show();
        
        new ApkDownloadThread(this).start();
        
        dialog.dismiss();
    }    
}
