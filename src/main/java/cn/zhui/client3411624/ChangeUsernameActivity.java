package cn.zhui.client3411624;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameFormView;

/** Changes the signed-in account's user name. */
public class ChangeUsernameActivity extends BaseActivity {
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		contentLayout.addView(new ChangeUsernameFormView(this, this));
	}

	public static Handler getHandler(ChangeUsernameActivity a) {
		return a.handler;
	}
}
