package unnamed;

import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;

/** Opens the content lists from their home groups. */
public abstract class ListTestBase extends AppBase {
	main home;
	// the dialog shown before the page was opened
	AlertDialog before;

	/** The page of the home group titled title, for the account of login. */
	BaseActivity open(String login, String title) {
		home = startMain(login);
		openFromHome(home, title);
		return waitForNext(home, BaseActivity.class);
	}

	/** The page of a list that only a signed-in user sees, opened as actionType by no one. */
	BaseActivity openRefused(int actionType) {
		home = startMain(null);
		UrlHelper.loginStr = "";
		ActionItem item = new ActionItem();
		item.actionType = actionType;
		item.zid = 6;
		item.actionId = 1;
		before = dialog();
		ActionLauncher.launch(home, item, null);
		return waitForNext(home, BaseActivity.class);
	}

	/** The dialog the page showed. */
	AlertDialog refusal() {
		waitFor(() -> dialog() != before);
		return dialog();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String title(Activity page) {
		return ((TextView) page.findViewById(R.id.base_title)).getText().toString();
	}
}
