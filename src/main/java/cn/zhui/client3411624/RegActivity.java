/*
 * Shows the registration form in the base page's content area and keeps a main-thread Handler,
 * which the form reaches through getHandler.
 */
package cn.zhui.client3411624;

import android.os.Bundle;
import android.os.Handler;

import unnamed.RegFormView;

/** Registers a new account. */
public class RegActivity extends BaseActivity {
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		contentLayout.addView(new RegFormView(this, this));
	}

	public static Handler getHandler(RegActivity a) {
		return a.handler;
	}
}
