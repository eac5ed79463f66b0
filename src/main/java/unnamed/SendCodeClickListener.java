/*
 * Checks the phone input before asking for a login code. An empty field or a length other than 11
 * characters shows a long error toast. Otherwise it starts SendCodeRequest on a new thread and a
 * 60-second CountdownTask on the button.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopLoginView;

public final class SendCodeClickListener implements android.view.View.OnClickListener {
	final WeShopLoginView loginView;
	
	public SendCodeClickListener(WeShopLoginView view) {
		loginView = view;
	}
	
	public final void onClick(View view) {
		int length = WeShopLoginView.getPhoneInput(loginView).getText().length();
		if (length == 0) {
			Toast.makeText(WeShopLoginView.getBaseActivity(loginView), R.string.err_login_16, Toast.LENGTH_LONG).show();
		} else if (length != 11) {
			Toast.makeText(WeShopLoginView.getBaseActivity(loginView), R.string.err_login_17, Toast.LENGTH_LONG).show();
		} else {
			new Thread(new SendCodeRequest(this)).start();
			// The countdown starts without waiting for the request's answer.
			new CountdownTask(loginView).execute(new Integer[] { Integer.valueOf(60) });
		}
	}
}
