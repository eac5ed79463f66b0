/*
 * AsyncTask that downloads the viewed picture into the app's external pictures folder off the UI
 * thread. It then shows a long toast with either the saved path or the failure text.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.zhui.client3411624.ImageViewerActivity;
import cn.zhui.client3411624.R;

/** Saves the viewer's picture to the device's pictures folder and tells where. */
final class ViewerLoadTask extends AsyncTask {
	private ImageViewerActivity activity;
	private String url;

	ViewerLoadTask(ImageViewerActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	protected Object doInBackground(Object... params) {
		try {
			File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
			dir.mkdirs();
			// The file takes its name from the last path segment of the address, so a picture with
			// the same name replaces the old one.
			File file = new File(dir, Uri.parse(url).getLastPathSegment());
			FileOutputStream out = new FileOutputStream(file);
			try {
				HttpClient.download(activity, url, out);
			} finally {
				out.close();
			}
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	protected void onPostExecute(Object file) {
		Toast.makeText(activity, file == null ? activity.getString(R.string.save_failed)
				: activity.getString(R.string.saved_to) + ((File) file).getPath(), Toast.LENGTH_LONG).show();
	}
}
