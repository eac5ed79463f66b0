package cn.zhui.client3411624;

import android.os.Bundle;

import unnamed.UserInfoHelper;

/** The account in use, with logging out (or, without an account, login and register). */
public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.addView(new UserInfoHelper(this, this));
	}
}
