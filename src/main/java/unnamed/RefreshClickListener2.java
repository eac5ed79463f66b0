package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.ContentShowView;

/**
 * Reloads the content view through its refresh() method when the button is clicked.
 */
public final class RefreshClickListener2 implements View.OnClickListener {
    private ContentShowView contentView;

    public RefreshClickListener2(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.contentView.refresh();
    }
}
