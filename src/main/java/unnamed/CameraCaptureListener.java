/*
 * Starts a camera capture for the album picker. While fewer than ten pictures are selected and
 * external storage is mounted, it stores a fixed capture path on the album view, creates that file
 * if needed, and launches an image-capture activity that writes there. Storage in any other state
 * shows a dialog that ends with that state string.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraCaptureListener implements View.OnClickListener {
	private AlbumGridAdapter owner;

	@Override
	public final void onClick(View view) {
		// Example: 9 selected entries allow a capture, while 10 fall through to the shake in the
		// else branch.
		if (WeShopAlbumView.getSelectedPics(this.owner.view).size() < 10) {
			String state = Environment.getExternalStorageState();
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				// The path depends only on the package, so every capture targets the same
				// camera.jpg and overwrites the previous one.
				WeShopAlbumView.setCameraPath(
						this.owner.view,
						Environment.getExternalStorageDirectory().getAbsolutePath()
								+ File.separatorChar + "Android/data/"
								+ WeShopAlbumView.getActivity(this.owner.view).getPackageName()+ "/files/camera.jpg");
				File file = new File(WeShopAlbumView.getCameraPath(this.owner.view));
				try {
					if (!file.exists()) {
						file.getParentFile().mkdirs();
						file.createNewFile();
					}
				} catch (IOException e) {
					// A failure here is only logged, and the capture intent is still sent with
					// this path.
					ApiClient.logError("ZhuiDebug", "Could not create file.", e);
				}
				ApiClient.logDebug("ZhuiDebug", WeShopAlbumView.getCameraPath(this.owner.view));
				Uri outputFileUri = Uri.fromFile(file);
				Intent intent = new Intent(
						android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
				// EXTRA_OUTPUT makes the camera app write the full image to this file.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
				WeShopAlbumView.getActivity(this.owner.view).startActivityForResult(
						intent, 50001);

			} else {
				new AlertDialog.Builder(WeShopAlbumView.getActivity(this.owner.view))
						.setMessage(WeShopAlbumView.getActivity(this.owner.view).getString(
								R.string.sd_card_status_info_check)
								+ state).setCancelable(true).create().show();
			}
		} else {
			// Album is full: draw attention to the limit
			WeShopAlbumView.getLimitView(this.owner.view).startAnimation(
					WeShopAlbumView.getShakeAnimation(this.owner.view));
		}
	}

	CameraCaptureListener(AlbumGridAdapter holder) {
		this.owner = holder;
	}
}
