/*
 * Feeds the comment list of the detail page, one CommentItem per row, and keeps each row's child
 * views in a CommentViewHolder stored on the row's tag. getView fills each part of the row and
 * hides any part whose field is empty. It then attaches new delete, reply and avatar listeners
 * that carry the item and its position. The delete flow removes entries from this adapter's items
 * field directly, so the list shown here shrinks without a new adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.LayoutImageView;
import cn.zhui.client3411624.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseAdapter {
	/**
	 * Raw list shared with the click listeners. Entries are cast to CommentItem, and
	 * RemoveAnimationListener removes deleted comments from it.
	 */
	ArrayList items;
	private LayoutInflater inflater;
	final WeShopDetailPageView detailView;
	/**
	 * Avatar edge in pixels, converted once from 40 dp. It sets both the requested image size and
	 * the decode size.
	 */
	private int avatarSize;


	public CommentListAdapter(WeShopDetailPageView view, ArrayList listItems) {
		detailView = view;
		items = listItems;
		inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
		avatarSize = ImageUtils.dpToPxF(WeShopDetailPageView.getActivity(view), 40.0F);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids shift when a removal moves the rows up.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CommentItem item = (CommentItem) items.get(position);
		// A null entry skips all binding and returns convertView as it was passed in.
		if (item != null) {
			CommentViewHolder viewHolder;
			// Child views are looked up only for a newly inflated row; a recycled row brings its
			// holder back from the tag set below.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.view_comment_box, null);
				viewHolder = new CommentViewHolder(CommentListAdapter.this);
				viewHolder.avatarView = (ImageView) convertView
						.findViewById(R.id.list_comment_avatar);
				viewHolder.nameView = (TextView) convertView.findViewById(R.id.list_comment_name);
				viewHolder.badgeView = (ImageView) convertView	.findViewById(R.id.list_comment_badge);
				viewHolder.dateView = (TextView) convertView.findViewById(R.id.list_comment_date);
				viewHolder.contentView = (TextView) convertView	.findViewById(R.id.list_comment_content);
				viewHolder.replyView = (ImageView) convertView	.findViewById(R.id.list_comment_reply);
				viewHolder.deleteView = (TextView) convertView.findViewById(R.id.list_comment_delete);
				viewHolder.imagesView = (LayoutImageView) convertView .findViewById(R.id.list_comment_images);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (CommentViewHolder) convertView.getTag();

			}
			// Every part sets its visibility in both branches, because a recycled row keeps
			// whatever state the previous item left on it.
			if (item.imageUrls != null && item.imageUrls.size() > 0) {
				viewHolder.imagesView.setVisibility(View.VISIBLE);
				viewHolder.imagesView.setImageResource(
						WeShopDetailPageView.getActivity(detailView), item.imageUrls);
			} else {
				viewHolder.imagesView.setVisibility(View.GONE);
			}
			// avatarUrl, userName, date and content must not be null here, since equals is called
			// on each of them.
			if (!item.avatarUrl.equals("")) {
				viewHolder.avatarView.setVisibility(View.VISIBLE);
				// Requests the avatar URL at avatarSize by avatarSize pixels into the avatar view,
				// with the activity's default image as the placeholder.
				WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(
						WeShopDetailPageView.getActivity(detailView),
						ApiClient.getImageUrl(
								WeShopDetailPageView.getActivity(detailView),
								item.avatarUrl, avatarSize, avatarSize),
						viewHolder.avatarView,
						WeShopDetailPageView.getActivity(detailView).defaultImage, avatarSize,
						avatarSize, null, 0);
			} else {
				viewHolder.avatarView.setVisibility(View.GONE);
			}
			if (!item.userName.equals("")) {
				viewHolder.nameView.setVisibility(View.VISIBLE);
				viewHolder.nameView.setText(item.userName);
			} else {
				viewHolder.nameView.setVisibility(View.GONE);
			}
			// Type 0 hides the badge, type 1 shows the picture tag, and any other value shows the
			// description tag.
			if (item.type != 0) {
				viewHolder.badgeView.setVisibility(View.VISIBLE);
				if (item.type == 1) {
					viewHolder.badgeView.setImageResource(R.drawable.tag_pic);
				} else {
					viewHolder.badgeView.setImageResource(R.drawable.tag_desc);
				}
			} else {
				viewHolder.badgeView.setVisibility(View.GONE);
			}
			if (!item.date.equals("")) {
				viewHolder.dateView.setVisibility(View.VISIBLE);
				viewHolder.dateView.setText(item.date);
			} else {
				viewHolder.dateView.setVisibility(View.GONE);
			}
			if (!item.content.equals("")) {
				viewHolder.contentView.setVisibility(View.VISIBLE);
				viewHolder.contentView.setText(item.content);
			} else {
				viewHolder.contentView.setVisibility(View.GONE);
			}
			if (item.deletable) {
				viewHolder.deleteView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.deleteView.setVisibility(View.GONE);
			}
			// Listeners are replaced on every bind so a recycled row never acts on the item it
			// showed before. The delete listener is set even while its view is hidden.
			viewHolder.deleteView.setOnClickListener(new CommentDeleteClickListener(
					CommentListAdapter.this, item, position));
			viewHolder.replyView.setOnClickListener(new DetailReplyClickListener(
					CommentListAdapter.this, item, position));
			viewHolder.avatarView.setOnClickListener(new UserProfileClickListener(
					CommentListAdapter.this, item));
		}
		return convertView;
	}
}
