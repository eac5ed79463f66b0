/*
 * Opens the second bound link from the login screen. With no source id set on the application, it
 * shows a short toast from msg_app_is_not_bound. Otherwise it launches an action with id 20, type
 * 10 and that source id.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopLoginView;

public final class SecondLinkClickListener implements android.view.View.OnClickListener {
	private WeShopLoginView loginView;
	public SecondLinkClickListener(WeShopLoginView view) {
		loginView = view;
	}
	
	public final void onClick(View view) {
		// Null is checked first, so equals is never called on a null id.
		if ((MyApplication.secondLinkSourceId == null) || (MyApplication.secondLinkSourceId.equals(""))) {
			Toast.makeText(WeShopLoginView.getBaseActivity(loginView), WeShopLoginView.getBaseActivity(loginView).getResources().getString(R.string.msg_app_is_not_bound), Toast.LENGTH_SHORT).show();
		}
		else {
			ActionItem item = new ActionItem();
			item.actionId = 20;
			item.actionType = 10;
			item.sourceId = MyApplication.secondLinkSourceId;
			
			ActionLauncher.launch(WeShopLoginView.getBaseActivity(loginView), item, null);
		}		
	}
}
