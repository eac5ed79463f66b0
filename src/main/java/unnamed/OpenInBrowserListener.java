/*
 * Menu item handler that opens the content view's current web URL in whatever activity handles a
 * view intent, such as a browser.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client3411624.view.ContentShowView;

public final class OpenInBrowserListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView contentView;

    public OpenInBrowserListener(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // With no web URL the click does nothing. Both paths return false, leaving the click
        // unconsumed.
        if (this.contentView.webUrl != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(this.contentView.webUrl));
            this.contentView.context.startActivity(intent);
            return false;
        }
        return false;
    }
}
