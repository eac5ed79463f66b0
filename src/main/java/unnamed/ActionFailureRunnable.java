/*
 * Posted to the action view's handler by ActionRunner when the server answers with an unsuccessful
 * status; it shows that status on the view and then calls setRunning with true.
 */
package unnamed;

import cn.zhui.client3411624.view.ActionView;

final class ActionFailureRunnable implements Runnable
{
        private ApiResponse result;
        private ActionRunner outer;
        
        ActionFailureRunnable(ActionRunner runner, ApiResponse result)
        {
                this.outer = runner;
                this.result = result;
        }
        
        public final void run()
        {
                outer.actionView.showResult(result);
                ActionView.setRunning(outer.actionView, true);
        }
}
