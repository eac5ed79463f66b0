/*
 * Works the same as SearchBoxLayoutUpdater: run() sets the stored params on the shop home search
 * box, and any change made to that params object before run() is included.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client3411624.view.WeShopShopHomeView;

public final class SearchBoxLayoutUpdaterAlt implements Runnable {
    private WeShopShopHomeView view;
    private RelativeLayout.LayoutParams params;

    public SearchBoxLayoutUpdaterAlt(WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
        this.view = view;
        this.params = params;
    }

    public final void run() {
        WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(this.params);
    }
}
