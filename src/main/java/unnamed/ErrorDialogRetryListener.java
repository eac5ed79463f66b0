/*
 * Retry button of GalleryErrorDialog: it shows the gallery's loading dialog again and runs its
 * load task on a new thread, for the same page index as the failed load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.CListGalleryView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
    private GalleryErrorDialog parent;

    ErrorDialogRetryListener(GalleryErrorDialog parent) {
    	this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	CListGalleryView.getLoadingDialog(parent.parent.gallery).show();
    	new Thread(CListGalleryView.getLoadTask(parent.parent.gallery)).start();
    }
}
