/*
 * Click handler that HomeIconLoadTask sets on the home icon. It launches the task's first item, if
 * there is one, with no inner item, then cancels the pending hide runnable and hides the hint
 * view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.main;

final class HomeIconClickListener implements View.OnClickListener
{
        private HomeIconLoadTask task;
        
        HomeIconClickListener(HomeIconLoadTask iconLoadTask)
        {
                this.task = iconLoadTask;
        }
        
        public final void onClick(View v)
        {
                if(this.task.items.size() > 0)
                {
                        ActionLauncher.launch(this.task.activity, (ActionItem)this.task.items.get(0), null);
                        
                        main.getHandler().removeCallbacks(main.getHideRunnable(this.task.activity));
                        (main.getHintView(this.task.activity)).setVisibility(View.GONE);
                }
        }
}
