package unnamed;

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
        WeShopPersonalCenterView.getState(outer.personalCenter).followed = true;
        // fansAfterFollow is post-incremented, so the text shows its value before this run. If it
        // is 3, the text ends in 3 and it becomes 4.
        WeShopPersonalCenterView.getFansView(outer.personalCenter).setText(
                WeShopPersonalCenterView.getHostActivity(outer.personalCenter).getResources().getString(
                        2131165585)
                        + " "
                        + WeShopPersonalCenterView.getState(outer.personalCenter).fansAfterFollow++);
        WeShopPersonalCenterView.getFollowButton(outer.personalCenter).setText(
                WeShopPersonalCenterView.getHostActivity(outer.personalCenter).getResources().getString(
                        2131165587));
        // A null record keeps whatever record the state already held.
        if (result.record != null) {
            WeShopPersonalCenterView.getState(outer.personalCenter).followRecord = result.record;
        }
    }

};
