/*
 * Cancel button of GalleryErrorDialog: it finishes the activity that hosts the gallery, which it
 * reaches through the dialog's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.CListGalleryView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {
    private GalleryErrorDialog parent;
    
    ErrorDialogCancelListener(GalleryErrorDialog parent) {
    	this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	CListGalleryView.getActivity(parent.parent.gallery).finish();
    }
}
