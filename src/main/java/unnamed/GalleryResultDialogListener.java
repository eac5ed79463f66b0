/*
 * Handles a button of the result dialog for a failed load. An index below the response's action
 * count launches that action. The index right after the actions restarts GalleryLoadTask unless
 * retryDisabled is set, and any other index does nothing. With two actions, 0 and 1 launch and 2
 * retries.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3411624.view.CListGalleryView;

public final class GalleryResultDialogListener implements DialogInterface.OnClickListener {
    private CListGalleryView gallery;
    
    private ApiResponse item;
    private Context context;
    private CharSequence[] labels;
    
    public GalleryResultDialogListener(CListGalleryView gallery, ApiResponse item, Context context, CharSequence[] labels) {
    	this.gallery = gallery;
    	this.item = item;
    	this.context = context;
    	this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which < this.item.actions.size()) {
            ActionLauncher.launch(this.context, (ActionItem) this.item.actions.get(which), null);
        } else if (which == this.item.actions.size() && !item.retryDisabled) {
            new Thread(CListGalleryView.getLoadTask(gallery)).start();
        }
    }
}
