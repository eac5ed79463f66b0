/*
 * Handler whose constructor ignores the gallery argument and whose messages get only Handler's
 * default handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3411624.view.CListGalleryView;

public final class GalleryHandler extends Handler {

    public GalleryHandler(CListGalleryView gallery) {
	
    }

    @Override
    public final void handleMessage(Message msg) {
	super.handleMessage(msg);
    }
}
