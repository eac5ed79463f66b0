/*
 * Closes the argue screen by finishing the activity given at construction whenever the attached
 * view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.WeShopArgueActivity;

public final class ArgueBackListener implements View.OnClickListener {

	public ArgueBackListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}

	private WeShopArgueActivity activity;
	
}
