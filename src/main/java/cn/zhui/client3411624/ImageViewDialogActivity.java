package cn.zhui.client3411624;

import android.app.Activity;

/** A picture enlarged in a dialog. */
public class ImageViewDialogActivity extends Activity {
}
