/*
 * Downloads one picture in the background, sized to the screen width, and sets it on the view once
 * the task finishes on the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3411624.BaseActivity;

/** Loads a product's cover picture into the cover view while the product loads. */
public final class CoverImageTask extends AsyncTask {
	private BaseActivity activity;
	private ImageView view;
	private String url;

	/**
	 * The third argument is not stored.
	 */
	public CoverImageTask(BaseActivity activity, ImageView view, Object unused, String url) {
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	protected final Object doInBackground(Object[] params) {
		try {
			return HttpClient.downloadBitmap(activity, ApiClient.getImageUrl(activity, url, activity.screenWidth, 0));
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the result is null, so onPostExecute leaves the view's current image
			// in place.
			return null;
		}
	}

	protected final void onPostExecute(Object bitmap) {
		if (bitmap != null)
			view.setImageBitmap((Bitmap) bitmap);
	}
}
