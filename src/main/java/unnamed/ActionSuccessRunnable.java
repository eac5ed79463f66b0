package unnamed;

import cn.zhui.client3411624.view.ActionView;

/**
 * Posted only for unsuccessful responses. It shows the response on the view, then calls
 * setRunning(true) as the other paths do.
 */
final class ActionSuccessRunnable implements Runnable
{
        private ApiResponse result;
        private ActionRunner outer;
        
        ActionSuccessRunnable(ActionRunner actionView, ApiResponse result)
        {
                this.outer = actionView;
                this.result = result;
        }
        
        public final void run()
        {
                outer.actionView.showResult(result);
                ActionView.setRunning(outer.actionView, true);
        }
}
