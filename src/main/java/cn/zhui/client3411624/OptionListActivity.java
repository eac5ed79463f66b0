package cn.zhui.client3411624;

import java.util.ArrayList;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListHeaderView;

/**
 * The options list: about, local settings, update check, clear cache, accounts, exit, log out.
 * Opened from the user info page it has no local settings (and numbers its icons past it);
 * HideAccount leaves out the accounts entry.
 */
public class OptionListActivity extends Activity {
	public ListView listView;
	public boolean useNumberedIcons;
	public Handler handler = new Handler();
	public boolean fromUserInfo;
	private boolean hideAccount;
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		hideAccount = getIntent().getBooleanExtra("HideAccount", false);
		useNumberedIcons = fromUserInfo;
		loadingDialog = LoadingDialog.create(this);
		setContentView(new OptionListHeaderView(this, this));
	}

	public static void initList(OptionListActivity a) {
		int[] titles = { R.string.option_about, R.string.option_settings, R.string.option_update,
				R.string.option_clear_cache, R.string.account_manage, R.string.option_exit, R.string.cancel_account };
		ArrayList items = new ArrayList();
		for (int type = 1; type <= 7; type++)
			if (!(type == 2 && a.fromUserInfo) && !(type == 5 && a.hideAccount))
				items.add(new OptionItem(a, a.getString(titles[type - 1]), type));
		a.listView.setAdapter(new OptionListAdapter(a, a, items));
	}

	public static LoadingDialog getLoadingDialog(OptionListActivity a) {
		return a.loadingDialog;
	}
}
