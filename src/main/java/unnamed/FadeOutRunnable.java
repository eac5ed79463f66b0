/*
 * Fades the hint view of an HtmlModeActivity from full to zero opacity over 1000 ms, and sets the
 * view GONE in the same call, right after the animation starts.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3411624.HtmlModeActivity;

/**
 * 渐隐效果
 */
public final class FadeOutRunnable implements Runnable {
    private HtmlModeActivity activity;

    public FadeOutRunnable(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(1000);
        HtmlModeActivity.getHintView(activity).startAnimation(animation);
        HtmlModeActivity.getHintView(activity).setVisibility(View.GONE);
    }
}
