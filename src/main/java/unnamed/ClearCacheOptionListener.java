package unnamed;

import java.io.File;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3411624.R;

/** Option 4, clear the cache: the files the app keeps in its cache folder. */
final class ClearCacheOptionListener implements View.OnClickListener {
	private OptionListAdapter host;

	ClearCacheOptionListener(OptionListAdapter host) {
		this.host = host;
	}

	public void onClick(View v) {
		File[] files = host.activity.getCacheDir().listFiles();
		for (int i = 0; files != null && i < files.length; i++)
			files[i].delete();
		Toast.makeText(host.activity, R.string.cache_cleared, Toast.LENGTH_SHORT).show();
	}
}
