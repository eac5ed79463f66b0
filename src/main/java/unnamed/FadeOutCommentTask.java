package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3411624.view.WeShopCommentListView;

final class FadeOutCommentTask
  implements Runnable
{
  final CommentListDeleteTask task;

  FadeOutCommentTask(CommentListDeleteTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    // Fades the row from fully opaque to invisible over 500 ms.
    animation.setDuration(500L);
    animation.setAnimationListener(new FadeOutAnimationListener(this));
    // getChildAt indexes only visible rows, so the position is offset by the first visible one.
    // For example, position 12 with first visible 10 is child 2. A row scrolled out of view has no
    // child, and its comment is removed at once.
    View row = WeShopCommentListView.getListView(this.task.source.adapter.host).getChildAt(this.task.source.position - WeShopCommentListView.getListView(this.task.source.adapter.host).getFirstVisiblePosition());
    if (row != null)
      row.startAnimation(animation);
    else
      new FadeOutAnimationListener(this).onAnimationEnd(animation);
  }
}
