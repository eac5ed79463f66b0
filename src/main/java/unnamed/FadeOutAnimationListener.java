package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3411624.view.WeShopCommentListView;

final class FadeOutAnimationListener
  implements Animation.AnimationListener
{
  private FadeOutCommentTask task;

  FadeOutAnimationListener(FadeOutCommentTask paramFadeOutCommentTask)
  {
    this.task = paramFadeOutCommentTask;
  }

  @Override
  public final void onAnimationEnd(Animation paramAnimation)
  {
    // The item is removed by object, and only once the fade ends, so the row stays in place while
    // it animates.
    WeShopCommentListView.getComments(this.task.task.source.adapter.host).remove(this.task.task.source.comment);
    WeShopCommentListView.getAdapter(this.task.task.source.adapter.host).notifyDataSetChanged();
  }

  @Override
  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }

  @Override
  public final void onAnimationStart(Animation paramAnimation)
  {
  }
}
