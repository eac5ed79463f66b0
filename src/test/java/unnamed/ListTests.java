package unnamed;

import android.app.Activity;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;

/** Opening the content lists from their home groups. */
final class ListTests {
	/** The page of the home group whose item has actionType, for the account of login. */
	static BaseActivity open(String login, int actionType) {
		main m = new AppBase() {
		}.startMain(login);
		MapListTest.openGroup(m, actionType);
		return AppBase.waitForNext(m, BaseActivity.class);
	}

	static String title(Activity page) {
		return ((TextView) page.findViewById(R.id.base_title)).getText().toString();
	}
}
