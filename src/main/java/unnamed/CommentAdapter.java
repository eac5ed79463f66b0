/*
 * Binds a list of CommentItem objects to comment_item rows for WeShopCommentListView and keeps
 * each row's CommentItemViewHolder in the view tag for reuse. Each bind sets the visibility and
 * text of every field, then attaches new click listeners for reply, approval and author profile,
 * plus the delete action on deletable items. The comments list is the same object the host passes
 * in, so the host adds or removes items itself and then calls notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.LayoutImageView;
import cn.zhui.client3411624.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseListAdapter
{
  /**
   * Package-visible so the click listeners and posted tasks can reach the activity for login
   * checks, resources and launching.
   */
  BaseActivity activity;
  /**
   * Avatar edge length in pixels, converted once from 40 dp. It is used for both the image request
   * size and the loader's target size.
   */
  private int avatarSize;
  /**
   * Shared with the host view. Indexes here match the positions passed to the reply and delete
   * listeners.
   */
  ArrayList comments;
  private LayoutInflater inflater;
  /**
   * Listeners and posted tasks reach the host's dialog, root view, input box and list parameters
   * through this field.
   */
  final WeShopCommentListView host;

  public CommentAdapter(WeShopCommentListView host, BaseActivity activity, ListConfig listConfig, ArrayList comments)
  {
    super(activity, listConfig, comments);
    this.host = host;
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
    this.comments = comments;
    this.avatarSize = ImageUtils.dpToPxF(activity, 40.0F);
  }

  @Override
  public final int getCount()
  {
    return this.comments.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.comments.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // Positions double as ids, so an id changes whenever items are inserted or removed before it.
    return position;
  }

  @Override
  public final View getItemView(int position, View convertView, ViewGroup parent)
  {
    CommentItem item = (CommentItem)this.comments.get(position);
    // A null item skips all binding. The given convertView is then returned as is, which may be
    // null.
    if (item != null)
    {
      CommentItemViewHolder holder;
      // A recycled row without a tag is treated like no row and is inflated again.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (CommentItemViewHolder)convertView.getTag();
      }
      else
      {
        convertView = this.inflater.inflate(R.layout.comment_item, null);
        holder = new CommentItemViewHolder(this.host);
        holder.avatarImage = ((ImageView)convertView.findViewById(R.id.comment_avatar));
        holder.nicknameText = ((TextView)convertView.findViewById(R.id.comment_nickname));
        holder.scoreImage = ((ImageView)convertView.findViewById(R.id.item_extra));
        holder.timeText = ((TextView)convertView.findViewById(R.id.comment_time));
        holder.contentText = ((TextView)convertView.findViewById(R.id.comment_content));
        holder.replyButton = ((ImageView)convertView.findViewById(R.id.comment_reply));
        holder.actionText = ((TextView)convertView.findViewById(R.id.comment_action));
        holder.imageGrid = ((LayoutImageView)convertView.findViewById(R.id.comment_images));
        holder.scoreText = ((TextView)convertView.findViewById(R.id.comment_approval_text));
        holder.replyLayout = ((LinearLayout)convertView.findViewById(R.id.comment_approval_row));
        convertView.setTag(holder);
      }
      // Lists of type 222 show the approval row with its count and hide the reply button. Other
      // types show only the reply button.
      if (WeShopCommentListView.getParams(this.host).type == 222)
      {
        holder.replyLayout.setVisibility(View.VISIBLE);
        holder.replyButton.setVisibility(View.GONE);
        holder.scoreText.setText(this.activity.getResources().getString(R.string.approval_label) + " " + item.replyCount);
      }
      else
      {
        holder.replyButton.setVisibility(View.VISIBLE);
        holder.replyLayout.setVisibility(View.GONE);
      }
      // A null or empty imageUrls hides the grid, so a recycled row does not keep another
      // comment's images.
      if ((item.imageUrls == null) || (item.imageUrls.size() <= 0))
      {
        holder.imageGrid.setVisibility(View.GONE);
      }
      else
      {
        holder.imageGrid.setVisibility(View.VISIBLE);
        holder.imageGrid.setImageResource(this.activity, item.imageUrls);
      }
      // A null or empty avatarUrl hides the avatar. nickname, time and content are compared with ""
      // without a null check, so they must never be null.
      if ((item.avatarUrl != null) && (!item.avatarUrl.equals("")))
      {
        holder.avatarImage.setVisibility(View.VISIBLE);
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.avatarUrl, this.avatarSize, this.avatarSize), holder.avatarImage, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
      }
      else
      {
        holder.avatarImage.setVisibility(View.GONE);
      }
      if (!item.userName.equals(""))
      {
        holder.nicknameText.setVisibility(View.VISIBLE);
        holder.nicknameText.setText(item.userName);
      }
      else
      {
        holder.nicknameText.setVisibility(View.GONE);
      }
      // Type 1 gets tag_pic, any other non-zero type gets tag_desc, and type 0 hides the tag.
      if (item.type != 0)
      {
        holder.scoreImage.setVisibility(View.VISIBLE);
        if (item.type == 1)
          holder.scoreImage.setImageResource(R.drawable.tag_pic);
        else
          holder.scoreImage.setImageResource(R.drawable.tag_desc);
      }
      else
      {
        holder.scoreImage.setVisibility(View.GONE);
      }
      if (!item.date.equals(""))
      {
        holder.timeText.setVisibility(View.VISIBLE);
        holder.timeText.setText(item.date);
      }
      else
      {
        holder.timeText.setVisibility(View.GONE);
      }
      if (!item.content.equals(""))
      {
        holder.contentText.setVisibility(View.VISIBLE);
        holder.contentText.setText(item.content);
      }
      else
      {
        holder.contentText.setVisibility(View.GONE);
      }
      // Only deletable items show the action text and get a CommentActionClickListener for their
      // position.
      if (item.deletable)
      {
        holder.actionText.setVisibility(View.VISIBLE);
        holder.actionText.setOnClickListener(new CommentActionClickListener(this, item, position));
      }
      else
      {
        holder.actionText.setVisibility(View.GONE);
      }
      // New listeners are created on every bind, so each one holds the current row's item and
      // position rather than those of the item a recycled view last showed.
      holder.replyButton.setOnClickListener(new ReplyClickListener(this, item, position));
      holder.replyLayout.setOnClickListener(new ApprovalDialogClickListener(this, item, holder));
      holder.avatarImage.setOnClickListener(new AuthorProfileClickListener(this, item));
    }
    return convertView;
  }
}
