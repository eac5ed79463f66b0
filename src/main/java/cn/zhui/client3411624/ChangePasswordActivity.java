package cn.zhui.client3411624;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordFormView;

/** Changes the signed-in account's password. */
public class ChangePasswordActivity extends BaseActivity {
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		contentLayout.addView(new ChangePasswordFormView(this, this));
	}

	public static Handler getHandler(ChangePasswordActivity a) {
		return a.handler;
	}
}
