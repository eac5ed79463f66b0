/*
 * Opens a feed row's post image. On click it starts ImageViewDialogActivity from the adapter's
 * activity, with the FeedItem's image value as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.ImageViewDialogActivity;

/**
 * 帖子图片点击处理器
 */
final class PostImageClickListener implements View.OnClickListener {

    private PersonDetailAdapter adapter;

    private FeedItem item;

    PostImageClickListener(PersonDetailAdapter adapter, FeedItem item) {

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
