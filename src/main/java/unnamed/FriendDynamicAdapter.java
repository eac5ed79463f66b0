/*
 * Each Dynamic record is shown through one inflated layout, friend_dynamic_item, whichever view
 * type it has. getItemViewType picks type 0 for posts with pictures and type 1 for the rest.
 * getView wires a holder to the row's views and toggles the picture area and the text view for
 * that type. It then calls fill for the fields both types share.
 */
package unnamed;

import java.util.ArrayList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.LayoutImageView;
import cn.zhui.client3411624.component.RoundImageView;
import cn.zhui.client3411624.view.WeShopFriendDynamicView;

/** The rows of the friends' posts: a post with pictures shows them, one without shows its text. */
public final class FriendDynamicAdapter extends BaseAdapter {
	private WeShopFriendDynamicView view;
	private BaseActivity activity;
	/**
	 * Holds FriendDynamicResult.Dynamic entries; getView and getItemViewType cast each entry to
	 * that type.
	 */
	private ArrayList items;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Two types, so the list recycles picture rows and text rows separately.
	 */
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * A post with 3 pictures gives type 0. A post with an empty images list gives type 1.
	 */
	public int getItemViewType(int position) {
		return ((FriendDynamicResult.Dynamic) items.get(position)).images.size() > 0 ? 0 : 1;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		FriendDynamicResult.Dynamic dynamic = (FriendDynamicResult.Dynamic) items.get(position);
		// Only a null convertView is inflated. A recycled row is reused as it is, because both
		// types share this layout.
		if (convertView == null)
			convertView = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_item, null);
		if (getItemViewType(position) == 0) {
			// A new holder is built on every call and not stored on the row, so the lookups below
			// run each time.
			DynamicViewHolder holder = new DynamicViewHolder(view);
			holder.avatarView = (RoundImageView) convertView.findViewById(R.id.dyn_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.dyn_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.dyn_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.dyn_content);
			holder.iconView = (ImageView) convertView.findViewById(R.id.dyn_icon);
			holder.likeCountView = (TextView) convertView.findViewById(R.id.dyn_likes);
			holder.imagesLayout = (LinearLayout) convertView.findViewById(R.id.dyn_images);
			holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.dyn_comments);
			holder.imagesView = (LayoutImageView) convertView.findViewById(R.id.dyn_image_grid);
			fill(dynamic, holder.avatarView, holder.nameView, holder.timeView, holder.contentView, holder.likeCountView, holder.commentLayout);
			// Both branches set these visibilities explicitly, so a row recycled from the other
			// type does not keep its old layout.
			holder.imagesLayout.setVisibility(View.VISIBLE);
			holder.imagesView.setImageResource(activity, dynamic.images);
			// The picture branch hides the text view that the other branch shows.
			convertView.findViewById(R.id.dyn_text).setVisibility(View.GONE);
		} else {
			DynamicSimpleViewHolder holder = new DynamicSimpleViewHolder(view);
			holder.avatarView = (RoundImageView) convertView.findViewById(R.id.dyn_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.dyn_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.dyn_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.dyn_content);
			holder.iconView = (ImageView) convertView.findViewById(R.id.dyn_icon);
			holder.likeCountView = (TextView) convertView.findViewById(R.id.dyn_likes);
			holder.textView = (TextView) convertView.findViewById(R.id.dyn_text);
			holder.imagesLayout = (LinearLayout) convertView.findViewById(R.id.dyn_images);
			holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.dyn_comments);
			fill(dynamic, holder.avatarView, holder.nameView, holder.timeView, holder.contentView, holder.likeCountView, holder.commentLayout);
			// The text branch hides the picture area that the picture branch shows.
			holder.imagesLayout.setVisibility(View.GONE);
			holder.textView.setVisibility(View.VISIBLE);
			holder.textView.setText(dynamic.text);
		}
		return convertView;
	}

	/**
	 * Fills the avatar, name, time, content, like count and comments, which both row types show.
	 */
	private void fill(FriendDynamicResult.Dynamic dynamic, ImageView avatar, TextView name, TextView time, TextView content,
			TextView likes, LinearLayout comments) {
		activity.imageLoader.loadImage(activity, dynamic.avatarUrl, avatar, 0, 0, null, 0);
		name.setText(dynamic.name);
		time.setText(dynamic.time);
		content.setText(dynamic.content);
		// The count is converted to a String first, because setText with an int would be read as a
		// resource id.
		likes.setText(String.valueOf(dynamic.likes));
		// Old comment views are cleared first, so a recycled row shows only this post's comments.
		// A post with 2 comments gets 2 new TextViews.
		comments.removeAllViews();
		for (int i = 0; i < dynamic.comments.size(); i++) {
			TextView comment = new TextView(activity);
			comment.setText((String) dynamic.comments.get(i));
			comments.addView(comment);
		}
	}
}
