package cn.zhui.client3411624;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountListView;

/** The account menu: change name, change password, switch account, cancel account. */
public class ManageAccountActivity extends BaseActivity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.addView(new ManageAccountListView(this, this));
	}
}
