/*
 * Loads the ad icon off the UI thread. doInBackground takes the first address and either reads a
 * cached PNG from the app's private files or downloads, scales and caches the picture.
 * onPostExecute then shows the bitmap on the UI thread. On success it marks the icon loaded and,
 * for target 0, makes the icon tappable. The loaded latch counts down whether or not a bitmap came
 * back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.Display;
import android.widget.ImageView;

import cn.zhui.client3411624.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdIconLoadTask extends AsyncTask {

	private Context context;
	private ImageView imageView;
	final PhoneGap phoneGap;
	ArrayList urls;

	@Override
	protected final Object doInBackground(Object[] params) {

		return loadIcon((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {

		Bitmap bitmap = (Bitmap) result;

		if (bitmap != null)
		{
			this.imageView.setImageBitmap(bitmap);
			
			if(this.phoneGap.adItem.target == 0) {
				this.imageView.setOnClickListener(new AdIconClickListener(this));
			}
			
			PhoneGap.setIconLoaded(phoneGap, true);
		}
		
		PhoneGap.loadedLatch().countDown();
	}

	public AdIconLoadTask(PhoneGap owner, Context context, ImageView imageView, ArrayList urls) {
		super();
		this.phoneGap = owner;
		this.context = context;
		this.imageView = imageView;
		this.urls = urls;
	}

	private Bitmap loadIcon(String... urls) {

		Bitmap ret = null;

		try {
			String url = urls[0];
			// The cache name comes from ImageUtils.md5Hex of the address, so the same address
			// reuses the same file.
			String fileName = "ZHUI_ICONCACHE_" + ImageUtils.md5Hex(url) + ".png";
			
			if (this.phoneGap.getFileStreamPath(fileName).exists()) {
				ret = BitmapFactory.decodeFile(this.phoneGap.getFileStreamPath(fileName).getAbsolutePath());
			} else {
				Bitmap bitmap = HttpClient.downloadBitmap(context, url);
				int oldHeight = bitmap.getHeight();
				int oldWidth = bitmap.getWidth();
				Display display = this.phoneGap.getWindowManager().getDefaultDisplay();
				// scale to 60% of the screen width, keeping the aspect ratio
				int iconWidth = display.getWidth() * 60 / 100;

				// Multiplying before dividing keeps the aspect ratio in integers: a 400x200
				// picture on a 720-wide screen becomes 432 wide and 432*200/400 = 216 high.
				int iconHeight = oldHeight * iconWidth/oldWidth;

				ret = Bitmap.createScaledBitmap(bitmap, iconWidth, iconHeight, true);
				bitmap.recycle();

				FileOutputStream fos = this.phoneGap.openFileOutput(fileName, Context.MODE_PRIVATE);
				ret.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}
}
