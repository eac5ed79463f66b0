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
        WeShopPersonalCenterView.getState(loadTask.personalCenter).followed = true;
        // fansAfterFollow is post-incremented, so the text shows its value before this run. If it
        // is 3, the text ends in 3 and it becomes 4.
        WeShopPersonalCenterView.getFansView(loadTask.personalCenter).setText(
                WeShopPersonalCenterView.getHostActivity(loadTask.personalCenter).getResources().getString(
                        R.string.pc_fans_label)
                        + " "
                        + WeShopPersonalCenterView.getState(loadTask.personalCenter).fansAfterFollow++);
        WeShopPersonalCenterView.getFollowButton(loadTask.personalCenter).setText(
                WeShopPersonalCenterView.getHostActivity(loadTask.personalCenter).getResources().getString(
                        R.string.pc_followed));
        // A null record keeps whatever record the state already held.
        if (result.record != null) {
            WeShopPersonalCenterView.getState(loadTask.personalCenter).followRecord = result.record;
        }
    }

};
