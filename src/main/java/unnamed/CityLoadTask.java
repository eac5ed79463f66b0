/*
 * Fetches the top-level area list for the city picker off the UI thread and handles three
 * outcomes. A failed status posts CityLoadFailRunnable. A successful list with children opens the
 * picker screen for a result. A list without children, or any exception, posts
 * CityLoadDelayedErrorRunnable.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.WeShopReceiverAddressAddView;

final class CityLoadTask implements Runnable {
	
	final CityPickerClickListener clickListener;
	
	CityLoadTask(CityPickerClickListener listener) {
		this.clickListener = listener;
	}

	public void run() {
		try {
			CityListResponse info = ApiClient.getCityList(
					WeShopReceiverAddressAddView.getBaseActivity(clickListener.addressView), 1);
			if (!info.status.success) {
				WeShopReceiverAddressAddView.getHandler(clickListener.addressView).post(
						new CityLoadFailRunnable(this, info));
			} else if (info.hasChildren) {
				Intent intent = new Intent(WeShopReceiverAddressAddView.getBaseActivity(clickListener.addressView), BaseActivity.class);
				Bundle bundle = new Bundle();
				// The picker starts at level 0 with the fetched list serialized into the bundle;
				// request code 60234 is the one that CityResultListener matches.
				bundle.putSerializable("cityListInfo", info);
				bundle.putInt("level", 0);
				intent.putExtras(bundle);
				ActionItem actionItem = new ActionItem();
				// actionType 200005 is passed to BaseActivity in the ActionItem extra.
				actionItem.actionType = 200005;
				intent.putExtra("ActionItem", actionItem);
				WeShopReceiverAddressAddView.getBaseActivity(clickListener.addressView).startActivityForResult(intent,
						60234);
			} else {
				WeShopReceiverAddressAddView.getHandler(clickListener.addressView).post(
						new CityLoadDelayedErrorRunnable(this));
			}
			// The dialog from CityPickerClickListener closes on success and on status failure
			// here, and on exceptions in the catch block.
			clickListener.addressView.progressDialog.dismiss();
		} 
		catch (Exception exception) {
			clickListener.addressView.progressDialog.dismiss();
			exception.printStackTrace();
			// An exception gets the same generic error as an empty list, not the server message.
			WeShopReceiverAddressAddView.getHandler(clickListener.addressView).post(
					new CityLoadDelayedErrorRunnable(this));
		}
	}
}
