/*
 * Downloads the APK named by a string resource into a fixed file under the activity's apkDir, on a
 * background thread. It reports through WeShopPayActivity.notifyHandler: code 0 before the first
 * read, 1 after every chunk and 2 once the file is complete.
 */
package unnamed;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread {

	private DownloadClickListener owner;
	ApkDownloadThread(DownloadClickListener owner) {
		super();
		this.owner = owner;
	}
	
	public final void run()
	{
		try {
			URL url = new URL(this.owner.activity.getString(R.string.umspay_apk_url));
			HttpURLConnection huc = (HttpURLConnection)url.openConnection();
			InputStream is = huc.getInputStream();
			
			// The content length becomes the progress maximum, and DownloadHandler divides
			// progress by it to get a percentage.
			this.owner.activity.max = huc.getContentLength();
			
			File file = new File(this.owner.activity.apkDir + "/umspay.apk");
			FileOutputStream os = new FileOutputStream(file);
			
			// Reads in chunks of up to 1024 bytes and adds each count to progress. For example, a
			// 3000-byte file read as 1024, 1024 and 952 ends with progress at 3000.
			byte[] buffer = new byte[1024];
			int rc = 0;
			this.owner.activity.progress = 0;
			WeShopPayActivity.notifyHandler(this.owner.activity, 0);
			while((rc = is.read(buffer)) != -1)
			{
				os.write(buffer, 0, rc);
				this.owner.activity.progress += rc;
				WeShopPayActivity.notifyHandler(this.owner.activity, 1);
			}
			is.close();
			os.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// a failed download closes its dialog, says so and installs nothing
			WeShopPayActivity.getProgressDialog(this.owner.activity).dismiss();
			ActionLauncher.showMessage(this.owner.activity, this.owner.activity.getString(R.string.connect_failed), null);
			return;
		}
		
		// Code 2 is sent only after both streams closed without an exception; it starts
		// installation.
		WeShopPayActivity.notifyHandler(this.owner.activity, 2);
	}
}
