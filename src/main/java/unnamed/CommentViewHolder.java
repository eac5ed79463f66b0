/*
 * Holds the child views of one comment row, kept on the row's tag so CommentListAdapter looks them
 * up only once per inflated row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.component.LayoutImageView;

final class CommentViewHolder { 
	ImageView avatarView;
	TextView dateView;
	ImageView badgeView;
	TextView nameView;
	TextView contentView;
	TextView deleteView;
	ImageView replyView;
	LayoutImageView imagesView;
	
	CommentViewHolder(CommentListAdapter adapter) {
	}
}
