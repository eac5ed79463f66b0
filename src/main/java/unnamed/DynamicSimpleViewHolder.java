/*
 * Caches the child views of one row for WeShopFriendDynamicView. Unlike DynamicViewHolder, it
 * holds a plain textView and no LayoutImageView.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.component.RoundImageView;
import cn.zhui.client3411624.view.WeShopFriendDynamicView;

public final class DynamicSimpleViewHolder {
	RoundImageView avatarView;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	ImageView iconView;
	TextView likeCountView;
	TextView textView;
	LinearLayout imagesLayout;
	LinearLayout commentLayout;

	DynamicSimpleViewHolder(WeShopFriendDynamicView view) {
	}
}
