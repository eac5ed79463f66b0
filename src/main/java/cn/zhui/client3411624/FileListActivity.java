package cn.zhui.client3411624;

import android.app.Activity;

/** Picks a file from the device's storage. */
public class FileListActivity extends Activity {
}
