package cn.zhui.client3411624;

import android.app.Activity;

/** Empty until issue 10 fills it (opened from the options list / a product's pictures). */
public class AlbumActivity extends Activity {
}
