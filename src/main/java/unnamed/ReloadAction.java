/*
 * Reloads the current page through the WebView's own reload instead of starting the view's
 * loadContent task.
 */
package unnamed;

import cn.zhui.client3411624.view.ContentShowView;

/**
 * ListCallback whose onLoad() reloads the content view's WebView.
 */
public final class ReloadAction implements ListCallback {
    private ContentShowView contentView;

    public ReloadAction(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override
    public final void onLoad() {
        this.contentView.webView.reload();
    }
}
