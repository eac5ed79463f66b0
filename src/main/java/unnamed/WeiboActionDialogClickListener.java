package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3411624.view.WeiboDetailPageView;

public final class WeiboActionDialogClickListener implements DialogInterface.OnClickListener {
    private WeiboDetailPageView view;
    private ApiResponse actionItem;
    private Context context;
    private CharSequence[] items;

    public WeiboActionDialogClickListener(WeiboDetailPageView view, ApiResponse actionItem, Context context, CharSequence[] items) {
        this.view = view;
        this.actionItem = actionItem;
        this.context = context;
        this.items = items;
    }

    /**
     * With 2 actions, indices 0 and 1 launch them. Index 2 runs the page's load task again on a new
     * thread unless retryDisabled is set. Any later index does nothing.
     */
    public final void onClick(DialogInterface dialog, int which) {
        // Entries are the response's actions, then a retry entry when retrying is allowed
        if(which < this.actionItem.actions.size()) {
            ActionLauncher.launch(this.context, (ActionItem)this.actionItem.actions.get(which), null);
        } else if(which == this.actionItem.actions.size() && !this.actionItem.retryDisabled) {
            (new Thread(WeiboDetailPageView.getLoadTask(this.view))).start();
        }

    }
}
