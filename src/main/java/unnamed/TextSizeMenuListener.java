/*
 * Menu item handler that shows a single-choice dialog for the content view's text size. The dialog
 * preselects the size stored under "txtSize" in the "htmlshow" preferences, and
 * TextSizeChoiceListener handles the choice.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
    final ContentShowView contentView;

    public TextSizeMenuListener(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int checked;
        // The stored value is a framework TextAppearance style id, and it defaults to the small
        // style.
        int size = this.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
        // Index of the stored text size among small, medium and large
        if (size == android.R.style.TextAppearance_Small) {
            checked = 0;
        } else {
            // Any value other than small or medium, including an unknown id, preselects large.
            checked = size == android.R.style.TextAppearance_Medium ? 1 : 2;
        }
        // The labels follow the same order as the indexes 0, 1 and 2 chosen above.
        this.contentView.dialog = new AlertDialog.Builder(this.contentView.context).setIcon(R.drawable.tag).setTitle(R.string.webview_setTxtSize).setSingleChoiceItems(new CharSequence[]{this.contentView.context.getString(R.string.txt_small), this.contentView.context.getString(R.string.txt_middle), this.contentView.context.getString(R.string.txt_large)}, checked, new TextSizeChoiceListener(this)).show();
        return false;
    }
}
