/*
 * Performs an action request for an ActionView off the UI thread and routes the outcome back to
 * the view. Every request argument comes from the view's stored request params, and the answer is
 * saved with setLastAnswer before its status is checked. A failed status goes to
 * ActionFailureRunnable and a thrown exception to ErrorDialogRunnable, both posted through the
 * view's handler. Success refreshes the views directly.
 */
package unnamed;

import cn.zhui.client3411624.view.ActionView;

public final class ActionRunner implements Runnable
{
        final ActionView actionView;
        
        public ActionRunner(ActionView actionView)
        {
                this.actionView = actionView;
        }
        
        public final void run()
        {
                try
                {
                        ActionView.setLastAnswer(actionView, ApiClient.requestAction(ActionView.getActivity(actionView), ActionView.getRequestParams(actionView).zid, ActionView.getRequestParams(actionView).actionId, ActionView.getRequestParams(actionView).sourceId, ActionView.getRequestParams(actionView).actionParam, ActionView.getRequestParams(actionView), false));
                        // The dialog is dismissed before the status check, so it closes for
                        // success and failure alike; the catch block dismisses it for thrown
                        // exceptions.
                        ActionView.getProgressDialog(actionView).dismiss();
                        
                        if(!ActionView.getLastAnswer(actionView).status.success)
                        {
                                ApiResponse response = ActionView.getLastAnswer(actionView).status;
                                
                                actionView.handler.post(new ActionFailureRunnable(this, response));
                        }
                        else
                        {
                                ActionView.refreshViews(actionView);
                                
                                ActionView.setRunning(actionView, true);
                        }
                }
                catch(Exception ex)
                {
                        ActionView.getProgressDialog(actionView).dismiss();
                        
                        actionView.handler.post(new ErrorDialogRunnable(this, ex));
                }
        }
}
