/*
 * Starts the camera app to take a photo into a fixed file on external storage, or shows a dialog
 * with the storage state when that storage is not mounted. The capture is started for a result
 * with request code 1 on the ActionView's activity, so the result comes back to that activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureClickListener implements View.OnClickListener {
	private ActionView actionView;
	
	public CameraCaptureClickListener(ActionView actionView) {
		this.actionView = actionView;
	}
	
	@Override
	public final void onClick(View view) {
		Uri uri;
		
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File root = Environment.getExternalStorageDirectory();
            // The path is always <external root>/Android/data/<package>/files/camera.jpg, so each
            // capture reuses the same path.
            String path = root.getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getActivity(actionView).getPackageName() + "/files/camera.jpg";
            File imageFile = new File(path);

            try {
            	// Missing parent folders and an empty file are created first; a failed creation is
            	// only logged, and the capture still starts.
            	if (!imageFile.exists()) {
                    imageFile.getParentFile().mkdirs();
                    imageFile.createNewFile();
            	}
            } catch (IOException e) {
                ApiClient.logError("AppDebug", "Could not create file.", e);
            }

            ApiClient.logDebug("AppDebug", path);
            uri = Uri.fromFile(imageFile);

            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            ActionView.getActivity(actionView).startActivityForResult(intent, 1);
        } else {
            AlertDialog dialog = new AlertDialog.Builder(ActionView.getActivity(actionView)).setMessage(ActionView.getActivity(actionView).getString(R.string.sd_card_status_info_check) + state).setCancelable(true).create();
            dialog.show();
        }
	}
}
