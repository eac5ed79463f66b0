/*
 * Menu item handler that flips the "ShowImg" preference between 1 and 0, retitles the item to
 * offer the opposite action, and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.ContentShowView;

public final class ToggleImageListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView contentView;

    public ToggleImageListener(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SharedPreferences sharedPreferences = this.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Example: a missing value defaults to 1, so the first click stores (1 + 1) % 2 = 0.
        int showImg = (sharedPreferences.getInt("ShowImg", 1) + 1) % 2;
        edit.putInt("ShowImg", showImg);
        // commit writes synchronously, so the new value is saved before the reload thread starts.
        edit.commit();
        // A new value of 0 gets the turn-on title, and 1 gets the turn-off title.
        menuItem.setTitle(showImg == 0 ? this.contentView.context.getString(R.string.turn_on_image) : this.contentView.context.getString(R.string.turn_off_image));
        // Resetting to page 1 before the reload restarts paging under the new setting.
        this.contentView.CurrentPage = 1;
        new Thread(this.contentView.loadContent).start();
        return false;
    }
}
