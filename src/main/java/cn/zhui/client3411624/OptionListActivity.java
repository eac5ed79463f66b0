package cn.zhui.client3411624;

import android.app.Activity;

/** The options list (settings, accounts, about). */
public class OptionListActivity extends Activity {
}
