/*
 * Click handler that hides the tip view of the activity it was built with, using GONE so the view
 * also leaves the layout.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.BaseActivity;

public final class HideViewClickListener
    implements View.OnClickListener
{
    private BaseActivity activity;

    public HideViewClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.tipView.setVisibility(View.GONE);
    }
}
