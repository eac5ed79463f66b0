package unnamed;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopPersonalCenterView;

/**
 * Applies a fetched result to the personal center view and marks the state as loaded.
 */
final class PersonalCenterUpdateTask
        implements Runnable {

    private PersonalCenterLoadTask loadTask;

	private ImageResult result;

    PersonalCenterUpdateTask(PersonalCenterLoadTask loadTask, ImageResult result) {
        this.loadTask = loadTask;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getState(loadTask.personalCenter).loaded = true;
        // counter is post-incremented, so the text shows its value before this run. If counter is
        // 3, the text ends in 3 and counter becomes 4.
        WeShopPersonalCenterView.getBalanceView(loadTask.personalCenter).setText(
                WeShopPersonalCenterView.getHostActivity(loadTask.personalCenter).getResources().getString(
                        R.string.pc_fans_label)
                        + " "
                        + WeShopPersonalCenterView.getState(loadTask.personalCenter).counter++);
        WeShopPersonalCenterView.getStatusView(loadTask.personalCenter).setText(
                WeShopPersonalCenterView.getHostActivity(loadTask.personalCenter).getResources().getString(
                        R.string.pc_followed));
        // Null data keeps whatever data the state already held.
        if (result.record != null) {
            WeShopPersonalCenterView.getState(loadTask.personalCenter).data = result.record;
        }
    }

};
