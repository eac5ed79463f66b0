package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3411624.view.WeShopDetailPageView;

/**
 * Fades the deleted row out over 500 ms. The list entry is removed only when the fade ends.
 */
final class ItemRemoveRunnable implements Runnable
{
   final CommentDeleteRunnable outer;
   
   ItemRemoveRunnable(CommentDeleteRunnable deleteRunnable)
   {
     this.outer = deleteRunnable;
   }

   public final void run()
   {
     AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
     fadeOut.setDuration(500L);
     fadeOut.setAnimationListener(new RemoveAnimationListener(this));
     // Turns the adapter position into a child index, e.g. position 12 with first visible 10 gives
     // child 2. A position with no child row (gone from the list since) removes its entry at once.
     View rowView = WeShopDetailPageView.getCommentList(this.outer.listener.adapter.detailView).getChildAt(this.outer.listener.position - WeShopDetailPageView.getCommentList(this.outer.listener.adapter.detailView).getFirstVisiblePosition());
     if (rowView != null)
       rowView.startAnimation(fadeOut);
     else
       new RemoveAnimationListener(this).onAnimationEnd(fadeOut);
   }
}
