/*
 * Hides the keyboard from the code field, then starts LoginRequest on a new thread, which reads
 * the inputs and posts the outcome back.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopLoginView;

public final class PhoneLoginClickListener implements android.view.View.OnClickListener {
	final WeShopLoginView loginView;
	
	public PhoneLoginClickListener(WeShopLoginView view) {
		loginView = view;
	}
	
	public final void onClick(View view) {
		WeShopLoginView.getInputMethodManager(loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(loginView).getWindowToken(), 0);
		new Thread(new LoginRequest(this)).start();
	}
}
