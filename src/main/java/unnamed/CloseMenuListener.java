/*
 * Menu item handler that closes the options menu of the content view's activity.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client3411624.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView contentView;

    public CloseMenuListener(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Returning false leaves the click unconsumed, so the item's normal menu handling can
        // still run.
        this.contentView.context.closeOptionsMenu();
        return false;
    }
}
