/*
 * Dismisses the hint view on any touch. It cancels the pending hide runnable so it cannot fire
 * later, hides the view at once, and consumes the event by returning true.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3411624.main;

public final class HideOnTouchListener implements View.OnTouchListener
{
        private main activity;
        
        public HideOnTouchListener(main activity)
        {
                this.activity = activity;
        }
        
        public final boolean onTouch(View v, MotionEvent event)
        {
                main.getHandler().removeCallbacks(main.getHideRunnable(this.activity));
                (main.getHintView(this.activity)).setVisibility(View.GONE);
                
                return true;
        }
}
