/*
 * Runnable that hides the activity's tip view with GONE when run; it changes a view, so it must
 * run on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.BaseActivity;

public final class HideViewRunnable
    implements Runnable
{
    private BaseActivity activity;

    public HideViewRunnable(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        this.activity.tipView.setVisibility(View.GONE);
    }
}
