/*
 * Page touch listener that forwards each touch event to the activity's handleTouch, without
 * passing the event itself on.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3411624.BaseActivity;

public final class TouchEventListener
    implements OnPageTouchListener
{
    private BaseActivity activity;

    public TouchEventListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onTouchEvent(MotionEvent event)
    {
        this.activity.handleTouch();
    }
}
