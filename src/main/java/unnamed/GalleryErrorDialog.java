/*
 * Runnable that GalleryLoadTask posts to the gallery's handler when loading throws. It shows an
 * alert with the exception message, a retry button and a cancel button. If building or showing the
 * dialog throws, the exception is caught and nothing is shown.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListGalleryView;

final class GalleryErrorDialog implements Runnable {
	/**
	 * Package-visible so both button listeners can reach the gallery through parent.gallery.
	 */
	final GalleryLoadTask parent;
    private Exception error;
    
    GalleryErrorDialog(GalleryLoadTask parent, Exception error) {
	this.parent = parent;
	this.error = error;
    }

    @Override
    public final void run() {
	try {
	    AlertDialog.Builder builder = new AlertDialog.Builder(CListGalleryView.getActivity(parent.gallery));
	    builder.setIcon(R.drawable.alert_dialog_icon);
	    builder.setTitle(R.string.tip);
	    builder.setMessage(this.error.getMessage());
	    builder.setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this));
	    builder.setNegativeButton(R.string.cancel,new ErrorDialogCancelListener(this));
	    builder.show();
	}catch (java.lang.Exception ex){
				
	}
    }
}
