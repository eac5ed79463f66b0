/*
 * Posted as a Runnable to fade out the hint view. A one-second alpha animation from fully opaque
 * to transparent is started on the view, and its visibility is set to GONE in the same call.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3411624.main;

public final class LoadingFadeOutRunnable implements Runnable
{
        private main activity;
        
        public LoadingFadeOutRunnable(main activity)
        {
                this.activity = activity;
        }
        
        public final void run()
        {
                AlphaAnimation animation = new AlphaAnimation(1f, 0f);
                animation.setDuration(1000l);
                (main.getHintView(activity)).startAnimation(animation);
                (main.getHintView(activity)).setVisibility(View.GONE);
        }
}
