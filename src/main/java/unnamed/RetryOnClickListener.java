/*
 * Retry button of the ErrorDialogRunnable dialog; it shows the action view's progress dialog again
 * and runs the view's retry runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.ActionView;

final class RetryOnClickListener implements android.content.DialogInterface.OnClickListener
{
        private ErrorDialogRunnable parent;
        
        RetryOnClickListener(ErrorDialogRunnable dialogRunnable)
        {
                parent = dialogRunnable;
        }
        
        public final void onClick(DialogInterface dialog, int which)
        {
                ActionView.getProgressDialog(parent.task.actionView).show();
                (new Thread(ActionView.getRetryRunnable(parent.task.actionView))).start();
        }
}
