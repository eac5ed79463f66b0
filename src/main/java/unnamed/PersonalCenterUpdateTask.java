package unnamed;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopPersonalCenterView;

/**
 * Applies a fetched result to the personal center view and marks the state as loaded.
 */
final class PersonalCenterUpdateTask
        implements Runnable {

    private PersonalCenterLoadTask outer;

	private ImageResult result;

    PersonalCenterUpdateTask(PersonalCenterLoadTask outer, ImageResult result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getState(outer.personalCenter).loaded = true;
        // counter is post-incremented, so the text shows its value before this run. If counter is
        // 3, the text ends in 3 and counter becomes 4.
        WeShopPersonalCenterView.getBalanceView(outer.personalCenter).setText(
                WeShopPersonalCenterView.getHostActivity(outer.personalCenter).getResources().getString(
                        R.string.pc_fans_label)
                        + " "
                        + WeShopPersonalCenterView.getState(outer.personalCenter).counter++);
        WeShopPersonalCenterView.getStatusView(outer.personalCenter).setText(
                WeShopPersonalCenterView.getHostActivity(outer.personalCenter).getResources().getString(
                        R.string.pc_followed));
        // Null data keeps whatever data the state already held.
        if (result.record != null) {
            WeShopPersonalCenterView.getState(outer.personalCenter).data = result.record;
        }
    }

};
