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

/**
 * Adapter for comment rows that binds each CommentItem into a tagged view holder.
 */
public final class CommentAdapter extends BaseListAdapter
{
  BaseActivity activity;
  private int avatarSize;
  ArrayList comments;
  private LayoutInflater inflater;
  final WeShopCommentListView host;

  public CommentAdapter(WeShopCommentListView paramWeShopCommentListView, BaseActivity paramBaseActivity, ListConfig paramListConfig, ArrayList paramArrayList)
  {
    super(paramBaseActivity, paramListConfig, paramArrayList);
    this.host = paramWeShopCommentListView;
    this.activity = paramBaseActivity;
    this.inflater = LayoutInflater.from(paramBaseActivity);
    this.comments = paramArrayList;
    // The avatar is 40dp converted to pixels once, and that value is used for both width and
    // height of the requested image.
    this.avatarSize = ImageUtils.dpToPxF(paramBaseActivity, 40.0F);
  }

  @Override
  public final int getCount()
  {
    return this.comments.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.comments.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The position doubles as the id, so an item's id shifts when items before it are inserted or
    // removed.
    return paramInt;
  }

  @Override
  public final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CommentItem localCommentItem = (CommentItem)this.comments.get(paramInt);
    // A null item skips all binding. The given convertView is then returned as is, which may be
    // null.
    if (localCommentItem != null)
    {
      CommentItemViewHolder localCommentItemViewHolder;
      // A recycled row is reused only if it carries a holder tag. Otherwise a new row is inflated,
      // its views are looked up once, and the holder is stored as its tag.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localCommentItemViewHolder = (CommentItemViewHolder)paramView.getTag();
      }
      else
      {
        paramView = this.inflater.inflate(R.layout.comment_item, null);
        localCommentItemViewHolder = new CommentItemViewHolder(this.host);
        localCommentItemViewHolder.avatarImage = ((ImageView)paramView.findViewById(R.id.comment_avatar));
        localCommentItemViewHolder.nicknameText = ((TextView)paramView.findViewById(R.id.comment_nickname));
        localCommentItemViewHolder.scoreImage = ((ImageView)paramView.findViewById(R.id.item_extra));
        localCommentItemViewHolder.timeText = ((TextView)paramView.findViewById(R.id.comment_time));
        localCommentItemViewHolder.contentText = ((TextView)paramView.findViewById(R.id.comment_content));
        localCommentItemViewHolder.replyButton = ((ImageView)paramView.findViewById(R.id.comment_reply));
        localCommentItemViewHolder.actionText = ((TextView)paramView.findViewById(R.id.comment_action));
        localCommentItemViewHolder.imageGrid = ((LayoutImageView)paramView.findViewById(R.id.comment_images));
        localCommentItemViewHolder.scoreText = ((TextView)paramView.findViewById(R.id.comment_approval_text));
        localCommentItemViewHolder.replyLayout = ((LinearLayout)paramView.findViewById(R.id.comment_approval_row));
        paramView.setTag(localCommentItemViewHolder);
      }
      // Type 222 shows the reply layout with a count label and hides the reply button. Other types
      // do the reverse. Both branches set both views, because a recycled row may come from either
      // mode.
      if (WeShopCommentListView.getParams(this.host).type == 222)
      {
        localCommentItemViewHolder.replyLayout.setVisibility(View.VISIBLE);
        localCommentItemViewHolder.replyButton.setVisibility(View.GONE);
        localCommentItemViewHolder.scoreText.setText(this.activity.getResources().getString(R.string.approval_label) + " " + localCommentItem.replyCount);
      }
      else
      {
        localCommentItemViewHolder.replyButton.setVisibility(View.VISIBLE);
        localCommentItemViewHolder.replyLayout.setVisibility(View.GONE);
      }
      // Null and empty image lists both hide the grid.
      if ((localCommentItem.imageUrls == null) || (localCommentItem.imageUrls.size() <= 0))
      {
        localCommentItemViewHolder.imageGrid.setVisibility(View.GONE);
      }
      else
      {
        localCommentItemViewHolder.imageGrid.setVisibility(View.VISIBLE);
        localCommentItemViewHolder.imageGrid.setImageResource(this.activity, localCommentItem.imageUrls);
      }
      // A null or empty avatarUrl hides the avatar. nickname, time and content are compared with ""
      // without a null check, so they must never be null.
      if ((localCommentItem.avatarUrl != null) && (!localCommentItem.avatarUrl.equals("")))
      {
        localCommentItemViewHolder.avatarImage.setVisibility(View.VISIBLE);
        // Requests the avatar as a square of avatarSize pixels on each side.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, localCommentItem.avatarUrl, this.avatarSize, this.avatarSize), localCommentItemViewHolder.avatarImage, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
      }
      else
      {
        localCommentItemViewHolder.avatarImage.setVisibility(View.GONE);
      }
      if (!localCommentItem.userName.equals(""))
      {
        localCommentItemViewHolder.nicknameText.setVisibility(View.VISIBLE);
        localCommentItemViewHolder.nicknameText.setText(localCommentItem.userName);
      }
      else
      {
        localCommentItemViewHolder.nicknameText.setVisibility(View.GONE);
      }
      // Score 0 hides the icon. Score 1 picks one image, and any other nonzero score picks the
      // other.
      if (localCommentItem.type != 0)
      {
        localCommentItemViewHolder.scoreImage.setVisibility(View.VISIBLE);
        if (localCommentItem.type == 1)
          localCommentItemViewHolder.scoreImage.setImageResource(R.drawable.tag_pic);
        else
          localCommentItemViewHolder.scoreImage.setImageResource(R.drawable.tag_desc);
      }
      else
      {
        localCommentItemViewHolder.scoreImage.setVisibility(View.GONE);
      }
      if (!localCommentItem.date.equals(""))
      {
        localCommentItemViewHolder.timeText.setVisibility(View.VISIBLE);
        localCommentItemViewHolder.timeText.setText(localCommentItem.date);
      }
      else
      {
        localCommentItemViewHolder.timeText.setVisibility(View.GONE);
      }
      if (!localCommentItem.content.equals(""))
      {
        localCommentItemViewHolder.contentText.setVisibility(View.VISIBLE);
        localCommentItemViewHolder.contentText.setText(localCommentItem.content);
      }
      else
      {
        localCommentItemViewHolder.contentText.setVisibility(View.GONE);
      }
      // Each field sets visibility in both branches, so a recycled row never keeps the previous
      // item's state.
      if (localCommentItem.deletable)
      {
        localCommentItemViewHolder.actionText.setVisibility(View.VISIBLE);
        localCommentItemViewHolder.actionText.setOnClickListener(new CommentActionClickListener(this, localCommentItem, paramInt));
      }
      else
      {
        localCommentItemViewHolder.actionText.setVisibility(View.GONE);
      }
      // Listeners are recreated on every bind so that they refer to this position's item, not the
      // item the row showed before.
      localCommentItemViewHolder.replyButton.setOnClickListener(new ReplyClickListener(this, localCommentItem, paramInt));
      localCommentItemViewHolder.replyLayout.setOnClickListener(new ApprovalDialogClickListener(this, localCommentItem, localCommentItemViewHolder));
      localCommentItemViewHolder.avatarImage.setOnClickListener(new AuthorProfileClickListener(this, localCommentItem));
    }
    return paramView;
  }
}
