package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.CListGalleryView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable2 parent;

    ErrorDialogRetryListener(ErrorDialogRunnable2 parent) {
    	this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    	// The loading dialog is shown again because the load task dismissed it on failure.
    	CListGalleryView.getLoadingDialog(parent.parent.gallery).show();
    	new Thread(CListGalleryView.getLoadTask(parent.parent.gallery)).start();
    }
}
