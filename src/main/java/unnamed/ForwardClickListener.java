/*
 * Click handler that moves the content view forward in its history by calling the view's forward
 * method.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener {
    private ContentShowView contentView;

    public ForwardClickListener(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.contentView.forward();
    }
}
