/*
 * Click handler that opens ShareActivity for a content view and passes the action item and the
 * page title as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.ShareActivity;
import cn.zhui.client3411624.view.ContentShowView;

public final class ShareClickListener implements View.OnClickListener {
    private ActionItem item;
    private ContentShowView contentView;
    private PageData shareInfo;

    public ShareClickListener(ContentShowView contentShowView, ActionItem actionItem, PageData pageData) {
        this.contentView = contentShowView;
        this.item = actionItem;
        this.shareInfo = pageData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent(this.contentView.context, ShareActivity.class);
        // The extra keys "ActionItem" and "Title" must match the keys ShareActivity reads.
        intent.putExtra("ActionItem", this.item);
        intent.putExtra("Title", this.shareInfo.title);
        this.contentView.context.startActivity(intent);
    }
}
