/*
 * Open button of the UpdateNoticeRunnable dialog. It records the notice id and check date through
 * main's prefs and then, for a non-empty URL, opens the URL with a VIEW intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3411624.main;

final class UpdateOpenListener implements android.content.DialogInterface.OnClickListener
{
        private UpdateNoticeRunnable task;
        
        UpdateOpenListener(UpdateNoticeRunnable updateNoticeRunnable)
        {
                this.task = updateNoticeRunnable;
        }
        
        public final void onClick(DialogInterface dialog, int which)
        {
                // The id and date are written before the URL check, so they are recorded even when
                // there is no link to open.
                main.getPrefs(this.task.activity).putString("NotifyLastID", this.task.notifyId);
                main.getPrefs(this.task.activity).putString("NotifyLastCheckDate", this.task.checkDate);
                
                if(!this.task.url.equals(""))
                {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.task.url));
                        
                        this.task.activity.startActivity(intent);
                }
        }
}
