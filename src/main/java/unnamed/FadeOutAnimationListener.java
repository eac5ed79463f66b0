/*
 * When the fade of a deleted comment's row ends, removes that comment from the list view's
 * comments and refreshes the adapter.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3411624.view.WeShopCommentListView;

final class FadeOutAnimationListener
  implements Animation.AnimationListener
{
  private FadeOutCommentTask task;

  FadeOutAnimationListener(FadeOutCommentTask task)
  {
    this.task = task;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // Removal is by object rather than by position, so the right comment is removed even if rows
    // shifted during the fade.
    WeShopCommentListView.getComments(this.task.task.source.adapter.host).remove(this.task.task.source.comment);
    WeShopCommentListView.getAdapter(this.task.task.source.adapter.host).notifyDataSetChanged();
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
  }
}
