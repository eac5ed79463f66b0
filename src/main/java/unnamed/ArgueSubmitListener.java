/*
 * On click, shows the activity's progress dialog and then starts ArgueSubmitTask on a new thread,
 * which sends the request and dismisses that dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.WeShopArgueActivity;

public final class ArgueSubmitListener implements View.OnClickListener {

	/**
	 * ArgueSubmitTask reaches the activity only through this field.
	 */
	final WeShopArgueActivity activity;
	
	public ArgueSubmitListener(WeShopArgueActivity weShopArgueActivity) {
		activity = weShopArgueActivity;
	}

	@Override
	public final void onClick(View view) {
		WeShopArgueActivity.getProgressDialog(activity).show();
		(new Thread(new ArgueSubmitTask(this))).start();
	}

}
