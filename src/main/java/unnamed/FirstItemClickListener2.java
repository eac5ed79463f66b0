package unnamed;

import android.view.View;

import cn.zhui.client3411624.main;

final class FirstItemClickListener2 implements View.OnClickListener
{
        private IconLoadTask3 task;
        
        FirstItemClickListener2(IconLoadTask3 iconLoadTask)
        {
                this.task = iconLoadTask;
        }
        
        public final void onClick(View paramView)
        {
                // An empty list makes the click a no-op. Launching the first item also cancels the
                // pending hide and hides the loading view at once.
                if(this.task.items.size() > 0)
                {
                        ActionLauncher.launch(this.task.activity, (ActionItem)this.task.items.get(0), null);
                        
                        main.getHandler().removeCallbacks(main.getHideRunnable(this.task.activity));
                        (main.getHintView(this.task.activity)).setVisibility(View.GONE);
                }
        }
}
