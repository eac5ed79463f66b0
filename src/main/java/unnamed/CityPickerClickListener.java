/*
 * A picker button handler that shows the add view's progress dialog and starts CityLoadTask on a
 * new thread to fetch the area list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopReceiverAddressAddView;

public final class CityPickerClickListener implements View.OnClickListener {
	
	final WeShopReceiverAddressAddView addressView;
	
	public CityPickerClickListener(WeShopReceiverAddressAddView owner) {
		this.addressView = owner;
	}

	public void onClick(View v) {
		this.addressView.progressDialog.show();
		Thread thread = new Thread(new CityLoadTask(this));
		thread.start();
	}

}
