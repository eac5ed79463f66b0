package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3411624.view.ContentShowView;

/**
 * Handles a choice in the dialog built from a failed ApiResponse. The response's actions come
 * first, then an optional retry entry.
 */
public final class ContentActionDialogClickListener implements DialogInterface.OnClickListener {
    private Context context;
    private ContentShowView contentView;
    private ApiResponse info;
    private CharSequence[] labels;

    public ContentActionDialogClickListener(ContentShowView contentShowView, ApiResponse apiResponse, Context context, CharSequence[] charSequenceArr) {
        this.contentView = contentShowView;
        this.info = apiResponse;
        this.context = context;
        this.labels = charSequenceArr;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Example: with 2 actions, indexes 0 and 1 launch them, and index 2 retries unless retryDisabled
        // is set.
        if (i < this.info.actions.size()) {
            ActionLauncher.launch(this.context, (ActionItem) this.info.actions.get(i), null);
        } else if (i == this.info.actions.size() && !this.info.retryDisabled) {
            // The entry after the actions retries loading the content
            new Thread(this.contentView.loadContent).start();
        }
    }
}
