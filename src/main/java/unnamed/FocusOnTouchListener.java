package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3411624.main;

public final class FocusOnTouchListener implements View.OnTouchListener
{
        public FocusOnTouchListener(main activity)
        {
        }
        
        /**
         * Gives the touched view focus on press (0, ACTION_DOWN) and release (1, ACTION_UP).
         * Returning false leaves the event to the view's own handling.
         */
        public final boolean onTouch(View v, MotionEvent event)
        {
                switch (event.getAction())
                {
                        case 0:
                                if(!v.hasFocus())
                                        v.requestFocus();
                                break;
                                
                        case 1:
                                if(!v.hasFocus())
                                        v.requestFocus();
                                break;
                }
                
                return false;
        }
}
