/*
 * Opens a reply's image. On click it starts ImageViewDialogActivity from the adapter's activity,
 * passing the ReplyItem's image value under the SourceID extra, as PostImageClickListener does for
 * posts.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.ImageViewDialogActivity;

/**
 * 回复贴的图片点击处理器
 */
final class ReplyImageClickListener implements View.OnClickListener {

    private PersonDetailAdapter adapter;

    private ReplyItem item;

    ReplyImageClickListener(PersonDetailAdapter adapter, ReplyItem item) {

        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.item.image);
        this.adapter.activity.startActivity(intent);
    }
}
