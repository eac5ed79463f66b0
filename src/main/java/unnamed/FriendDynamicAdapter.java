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

	public int getViewTypeCount() {
		return 2;
	}

	public int getItemViewType(int position) {
		return ((FriendDynamicResult.Dynamic) items.get(position)).images.size() > 0 ? 0 : 1;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		FriendDynamicResult.Dynamic d = (FriendDynamicResult.Dynamic) items.get(position);
		if (convertView == null)
			convertView = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_item, null);
		if (getItemViewType(position) == 0) {
			DynamicViewHolder h = new DynamicViewHolder(view);
			h.avatarView = (RoundImageView) convertView.findViewById(R.id.dyn_avatar);
			h.nameView = (TextView) convertView.findViewById(R.id.dyn_name);
			h.timeView = (TextView) convertView.findViewById(R.id.dyn_time);
			h.contentView = (TextView) convertView.findViewById(R.id.dyn_content);
			h.iconView = (ImageView) convertView.findViewById(R.id.dyn_icon);
			h.likeCountView = (TextView) convertView.findViewById(R.id.dyn_likes);
			h.imagesLayout = (LinearLayout) convertView.findViewById(R.id.dyn_images);
			h.commentLayout = (LinearLayout) convertView.findViewById(R.id.dyn_comments);
			h.imagesView = (LayoutImageView) convertView.findViewById(R.id.dyn_image_grid);
			fill(d, h.avatarView, h.nameView, h.timeView, h.contentView, h.likeCountView, h.commentLayout);
			h.imagesLayout.setVisibility(View.VISIBLE);
			h.imagesView.setImageResource(activity, d.images);
			convertView.findViewById(R.id.dyn_text).setVisibility(View.GONE);
		} else {
			DynamicSimpleViewHolder h = new DynamicSimpleViewHolder(view);
			h.avatarView = (RoundImageView) convertView.findViewById(R.id.dyn_avatar);
			h.nameView = (TextView) convertView.findViewById(R.id.dyn_name);
			h.timeView = (TextView) convertView.findViewById(R.id.dyn_time);
			h.contentView = (TextView) convertView.findViewById(R.id.dyn_content);
			h.iconView = (ImageView) convertView.findViewById(R.id.dyn_icon);
			h.likeCountView = (TextView) convertView.findViewById(R.id.dyn_likes);
			h.textView = (TextView) convertView.findViewById(R.id.dyn_text);
			h.imagesLayout = (LinearLayout) convertView.findViewById(R.id.dyn_images);
			h.commentLayout = (LinearLayout) convertView.findViewById(R.id.dyn_comments);
			fill(d, h.avatarView, h.nameView, h.timeView, h.contentView, h.likeCountView, h.commentLayout);
			h.imagesLayout.setVisibility(View.GONE);
			h.textView.setVisibility(View.VISIBLE);
			h.textView.setText(d.text);
		}
		return convertView;
	}

	private void fill(FriendDynamicResult.Dynamic d, ImageView avatar, TextView name, TextView time, TextView content,
			TextView likes, LinearLayout comments) {
		activity.imageLoader.loadImage(activity, d.avatarUrl, avatar, 0, 0, null, 0);
		name.setText(d.name);
		time.setText(d.time);
		content.setText(d.content);
		likes.setText(String.valueOf(d.likes));
		comments.removeAllViews();
		for (int i = 0; i < d.comments.size(); i++) {
			TextView comment = new TextView(activity);
			comment.setText((String) d.comments.get(i));
			comments.addView(comment);
		}
	}
}
