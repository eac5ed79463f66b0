/*
 * Quit button of the ErrorDialogRunnable dialog; it finishes the activity that owns the failed
 * action's view, reached through the runnable's task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.ActionView;

final class FinishOnClickListener implements android.content.DialogInterface.OnClickListener
{
        private ErrorDialogRunnable parent;
        
        FinishOnClickListener(ErrorDialogRunnable dialogRunnable)
        {
                parent = dialogRunnable;
        }
        
        public final void onClick(DialogInterface dialog, int which)
        {
                (ActionView.getActivity(parent.task.actionView)).finish();
        }
}
