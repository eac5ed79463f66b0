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
         * Gives the touched view focus on press and on release.
         * Returning false leaves the event to the view's own handling.
         */
        public final boolean onTouch(View v, MotionEvent event)
        {
                switch (event.getAction())
                {
                        case MotionEvent.ACTION_DOWN:
                                if(!v.hasFocus())
                                        v.requestFocus();
                                break;
                                
                        case MotionEvent.ACTION_UP:
                                if(!v.hasFocus())
                                        v.requestFocus();
                                break;
                }
                
                return false;
        }
}
