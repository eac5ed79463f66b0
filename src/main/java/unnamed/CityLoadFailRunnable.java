/*
 * Posted by CityLoadTask when the city list response reports failure. It shows that response's
 * status message through the add view's showError.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopReceiverAddressAddView;

final class CityLoadFailRunnable implements Runnable {
	private CityListResponse cityList;
	private CityLoadTask parentTask;
	CityLoadFailRunnable(CityLoadTask parentTask, CityListResponse cityList) {
		this.parentTask = parentTask;
		this.cityList = cityList;
	}
	public void run() {
		WeShopReceiverAddressAddView.showError(parentTask.clickListener.addressView, 
				WeShopReceiverAddressAddView.getBaseActivity(parentTask.clickListener.addressView), 
				cityList.status.message);
	}
}
