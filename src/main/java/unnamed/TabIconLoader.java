/*
 * AsyncTask that downloads a picture off the UI thread and sets it as a view's background on the
 * UI thread. A failed download is logged and leaves the background unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client3411624.BaseActivity;

/** Loads a picture (a server path, or the name of one of the server's pictures) as a view's background. */
public final class TabIconLoader extends AsyncTask {
	private BaseActivity activity;
	private View target;
	private String url;

	public TabIconLoader(BaseActivity activity, View target, String name) {
		this.activity = activity;
		this.target = target;
		// Paths and full addresses are kept; any other name becomes a server picture, so "home"
		// turns into "/img/home.png".
		url = name.startsWith("/") || name.startsWith("http") ? name : "/img/" + name + ".png";
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// Any failure, network or decoding, becomes a null result rather than an exception.
		try {
			return HttpClient.downloadBitmap(activity, ApiClient.getImageUrl(activity, url, 0, 0));
		} catch (Exception e) {
			ApiClient.logWarn("ZhuiDebug", "background " + url + ": " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object bitmap) {
		// Null means the download failed, so the old background stays.
		if (bitmap != null)
			target.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) bitmap));
	}
}
