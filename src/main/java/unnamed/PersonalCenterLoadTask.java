/*
 * Background job that asks ApiClient to follow the user held in the personal center's state. On a
 * successful status it posts PersonalCenterUpdateTask with the result to the view's handler. A
 * failed status changes nothing, and a thrown exception is only printed.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask
        implements Runnable {
    final WeShopPersonalCenterView personalCenter;

    public PersonalCenterLoadTask(WeShopPersonalCenterView view) {
        personalCenter = view;
    }

    @Override
    public final void run() {
        try {
            final ImageResult result;
            result = ApiClient.followUser(WeShopPersonalCenterView.getHostActivity(personalCenter),
                    WeShopPersonalCenterView.getState(personalCenter).user.id);
            if (result.status.success) {
                WeShopPersonalCenterView.getHandler(personalCenter).post(new PersonalCenterUpdateTask(
                        this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
