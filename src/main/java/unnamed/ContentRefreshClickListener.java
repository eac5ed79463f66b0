/*
 * Click handler that hands a refresh request to the content view, which does the actual reloading
 * in its own refresh method.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.ContentShowView;

public final class ContentRefreshClickListener implements View.OnClickListener {
    private ContentShowView contentView;

    public ContentRefreshClickListener(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.contentView.refresh();
    }
}
