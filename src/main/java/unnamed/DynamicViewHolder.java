/*
 * Caches the child views of one row for WeShopFriendDynamicView, including a LayoutImageView for
 * pictures. The constructor stores nothing, and the package-private fields are set after creation.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.component.LayoutImageView;
import cn.zhui.client3411624.component.RoundImageView;
import cn.zhui.client3411624.view.WeShopFriendDynamicView;

public final class DynamicViewHolder {
	RoundImageView avatarView;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	ImageView iconView;
	TextView likeCountView;
	LinearLayout imagesLayout;
	LinearLayout commentLayout;
	LayoutImageView imagesView;

	DynamicViewHolder(WeShopFriendDynamicView view) {
	}
}
