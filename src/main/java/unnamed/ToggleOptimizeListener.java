/*
 * Menu item handler that flips the "NoOptimize" preference between 0 and 1, retitles the item, and
 * reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.ContentShowView;

public final class ToggleOptimizeListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView contentView;

    public ToggleOptimizeListener(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SharedPreferences sharedPreferences = this.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Example: the default 0 becomes (0 + 1) % 2 = 1, and the title then becomes the turn-on
        // one.
        int noOptimize = (sharedPreferences.getInt("NoOptimize", 0) + 1) % 2;
        edit.putInt("NoOptimize", noOptimize);
        // commit writes synchronously, so the new value is saved before the reload thread starts.
        edit.commit();
        menuItem.setTitle(noOptimize == 0 ? this.contentView.context.getString(R.string.turn_off_optimize) : this.contentView.context.getString(R.string.turn_on_optimize));
        this.contentView.CurrentPage = 1;
        new Thread(this.contentView.loadContent).start();
        return false;
    }
}
