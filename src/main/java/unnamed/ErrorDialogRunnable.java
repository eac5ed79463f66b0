/*
 * Runs on the UI thread after ActionRunner catches an exception. It shows an alert with the
 * exception's message that offers retry, handled by RetryOnClickListener, or quit, handled by
 * FinishOnClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.ActionView;

final class ErrorDialogRunnable implements Runnable
{
        final ActionRunner task;
        private Exception error;
        
        ErrorDialogRunnable(ActionRunner actionRunner, Exception e)
        {
                this.task = actionRunner;
                this.error = e;
        }
        
        public final void run()
        {
                // Any failure while building or showing the dialog is swallowed, and setRunning is
                // then never reached.
                try
                {
                        (new AlertDialog.Builder(ActionView.getActivity(this.task.actionView))).setIcon(R.drawable.ic_notification).setTitle(R.string.prompt_caption_hint).setMessage(error.getMessage()).setPositiveButton(R.string.prompt_simple_retry, new RetryOnClickListener(this)).setNegativeButton(R.string.prompt_simple_quit, new FinishOnClickListener(this)).show();
                        
                        ActionView.setRunning(this.task.actionView, true);
                }
                catch(Exception ex)
                {
                }
        }
}
