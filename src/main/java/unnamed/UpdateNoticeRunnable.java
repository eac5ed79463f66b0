/*
 * Shows a notice dialog for the main activity with the given message. Its buttons go to
 * UpdateOpenListener and UpdateIgnoreListener, which read the URL, notice id and check date kept
 * in this runnable's final fields.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;

public final class UpdateNoticeRunnable implements Runnable
{
        final main activity;
        
        final String url;
        
        private String message;
        
        final String notifyId;
        
        final String checkDate;
        
        public UpdateNoticeRunnable(main activity, String url, String message, String notifyId, String checkDate)
        {
                this.activity = activity;
                this.url = url;
                this.message = message;
                this.notifyId = notifyId;
                this.checkDate = checkDate;
        }
        
        public final void run()
        {
                String linkOpen = activity.getString(R.string.NOTIFY_OPEN_LINK);
                String linkIgnore = activity.getString(R.string.NOTIFY_IGNORE_LINK);
                
                // An empty URL leaves nothing to open, so both buttons take the cancel variants of
                // their labels; for example, NOTIFY_OPEN_LINK is swapped for
                // NOTIFY_OPEN_LINK_CANCEL.
                if(url.equals(""))
                {
                        linkOpen = activity.getString(R.string.NOTIFY_OPEN_LINK_CANCEL);
                        linkIgnore = activity.getString(R.string.NOTIFY_IGNORE_LINK_CANCEL);
                }
                
                (new AlertDialog.Builder(activity)).setIcon(R.drawable.ic_notification).setTitle(R.string.notification_notice_title).setMessage(this.message).setPositiveButton(linkOpen, new UpdateOpenListener(this)).setNegativeButton(linkIgnore, new UpdateIgnoreListener(this)).show();
        }
}
