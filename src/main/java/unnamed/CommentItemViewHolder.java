/*
 * Holds the views of one comment-list row so they can be filled without another lookup. The
 * constructor assigns nothing, so every field stays null until set from outside.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.component.LayoutImageView;
import cn.zhui.client3411624.view.WeShopCommentListView;

/**
 * weshop-评论ListView的ViewHolder
 */
public final class CommentItemViewHolder {
	// 头像
	ImageView	avatarImage;
	// 昵称
	TextView	nicknameText;
	// 评分
	TextView	scoreText;
	// 评论内容
	TextView	contentText;
	// 图片
	LayoutImageView	imageGrid;
	// 评论时间
	TextView	timeText;
	// 星级
	ImageView	scoreImage;
	/**
	 * Image view for the reply control.
	 */
	ImageView	replyButton;
	// 回复内容
	TextView	actionText;
	// 回复
	LinearLayout	replyLayout;

	CommentItemViewHolder(WeShopCommentListView view) {
	}
}
