/*
 * Runnable that sets the personal center's loading view to GONE, so it takes no layout space. It
 * touches a view, so it must run on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopPersonalCenterView;

public final class PersonalCenterHideTask
        implements Runnable {

    private WeShopPersonalCenterView personalCenter;
    
    public PersonalCenterHideTask(WeShopPersonalCenterView view) {
        personalCenter = view;
    }

    /**
     * @see Runnable#run()
     */
    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingView(personalCenter).setVisibility(View.GONE);
    }
}
