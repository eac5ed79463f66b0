/*
 * Menu item handler that flips the "NightMode" preference, retitles the item to offer switching
 * back, and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.ContentShowView;

public final class ToggleNightModeListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView contentView;

    public ToggleNightModeListener(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SharedPreferences sharedPreferences = this.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        boolean nightMode = sharedPreferences.getBoolean("NightMode", false);
        edit.putBoolean("NightMode", !nightMode);
        // commit writes synchronously, so the new value is saved before the reload thread starts.
        edit.commit();
        // nightMode still holds the old value. Turning night mode on gives the turn-off title, and
        // turning it off gives the turn-on title.
        menuItem.setTitle(!nightMode ? this.contentView.context.getString(R.string.turn_off_nightmode) : this.contentView.context.getString(R.string.turn_on_nightmode));
        this.contentView.CurrentPage = 1;
        new Thread(this.contentView.loadContent).start();
        return false;
    }
}
