/*
 * Finishes a comment delete once its fade-out ends. It removes the item from the adapter's list
 * and refreshes the list. When no comments remain, it swaps the list for the empty layout with the
 * no-comment text.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopDetailPageView;

final class RemoveAnimationListener implements Animation.AnimationListener
{
   private ItemRemoveRunnable removeRunnable;
    
   RemoveAnimationListener(ItemRemoveRunnable removeRunnable)
   {
     this.removeRunnable = removeRunnable;
   }

   public final void onAnimationEnd(Animation animation)
   {
     // Removes by object, not by position, so the deleted item is the one removed even if the rows
     // moved during the fade.
     this.removeRunnable.outer.listener.adapter.items.remove(this.removeRunnable.outer.listener.item);
     WeShopDetailPageView.getCommentAdapter(this.removeRunnable.outer.listener.adapter.detailView).notifyDataSetChanged();
     if (this.removeRunnable.outer.listener.adapter.items.size() <= 0)
     {
       WeShopDetailPageView.getCommentList(this.removeRunnable.outer.listener.adapter.detailView).setVisibility(View.GONE);
       WeShopDetailPageView.getEmptyLayout(this.removeRunnable.outer.listener.adapter.detailView).setVisibility(View.VISIBLE);
       WeShopDetailPageView.getEmptyTextView(this.removeRunnable.outer.listener.adapter.detailView).setText(R.string.detail_no_comment);
     }
   }

   public final void onAnimationRepeat(Animation animation)
   {
   }

   public final void onAnimationStart(Animation animation)
   {
   }
}
