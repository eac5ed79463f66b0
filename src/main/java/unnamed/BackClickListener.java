/*
 * Click handler that steps the content view back through its history, or finishes the hosting
 * activity when no earlier entry remains.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener {
    private ContentShowView contentView;

    public BackClickListener(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A size of one means only the current page is recorded, so there is nothing to go back
        // to.
        if (this.contentView.historyback.size() > 1) {
            this.contentView.back();
        } else {
            this.contentView.context.finish();
        }
    }
}
