/*
 * Shows a content loading error to the user as an alert with the exception's message. The retry
 * button goes to LoadRetryListener and the other button to LoadErrorMoreListener; both hold this
 * runnable so they can reach the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;

public final class LoadErrorRunnable implements Runnable
{
        final main activity;
        
        private Exception error;
        
        public LoadErrorRunnable(main activity, Exception error)
        {
                this.activity = activity;
                this.error = error;
        }
        
        public final void run()
        {
                (new AlertDialog.Builder(activity)).setIcon(R.drawable.ic_notification).setTitle(R.string.prompt_caption_hint).setMessage(this.error.getMessage()).setPositiveButton(R.string.prompt_simple_retry, new LoadRetryListener(this)).setNegativeButton(R.string.prompt_simple_more, new LoadErrorMoreListener(this)).show();
        }
}
