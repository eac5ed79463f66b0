/*
 * Runnable wrapper that calls WeShopPersonalCenterView.refresh on the view given at construction,
 * so the refresh can be posted as a task.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable {

	private WeShopPersonalCenterView personalCenter;

	public PersonalCenterRefreshTask(WeShopPersonalCenterView view) {
		personalCenter = view;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.refresh(personalCenter);
	}

}
