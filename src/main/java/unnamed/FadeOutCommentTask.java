package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3411624.view.WeShopCommentListView;

final class FadeOutCommentTask
  implements Runnable
{
  final CommentListDeleteTask task;

  FadeOutCommentTask(CommentListDeleteTask paramCommentListDeleteTask)
  {
    this.task = paramCommentListDeleteTask;
  }

  @Override
  public final void run()
  {
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    // Fades the row from fully opaque to invisible over 500 ms.
    localAlphaAnimation.setDuration(500L);
    localAlphaAnimation.setAnimationListener(new FadeOutAnimationListener(this));
    // getChildAt indexes only visible rows, so the position is offset by the first visible one.
    // For example, position 12 with first visible 10 is child 2. A row scrolled out of view has no
    // child, and its comment is removed at once.
    View localView = WeShopCommentListView.getListView(this.task.source.adapter.host).getChildAt(this.task.source.position - WeShopCommentListView.getListView(this.task.source.adapter.host).getFirstVisiblePosition());
    if (localView != null)
      localView.startAnimation(localAlphaAnimation);
    else
      new FadeOutAnimationListener(this).onAnimationEnd(localAlphaAnimation);
  }
}
