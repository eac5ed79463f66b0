package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopDetailPageView;

/**
 * Finishes a delete after the fade. It removes the row's data and swaps in the empty state once
 * nothing is left.
 */
final class RemoveAnimationListener implements Animation.AnimationListener
{
   private ItemRemoveRunnable outer;
    
   RemoveAnimationListener(ItemRemoveRunnable removeRunnable)
   {
     this.outer = removeRunnable;
   }

   public final void onAnimationEnd(Animation animation)
   {
     // Removes by item object, not by position, so the stored position is not used to pick the
     // entry.
     this.outer.outer.listener.adapter.items.remove(this.outer.outer.listener.item);
     WeShopDetailPageView.getCommentAdapter(this.outer.outer.listener.adapter.detailView).notifyDataSetChanged();
     // When the last comment goes, the list is hidden and the empty layout is shown.
     if (this.outer.outer.listener.adapter.items.size() <= 0)
     {
       WeShopDetailPageView.getCommentList(this.outer.outer.listener.adapter.detailView).setVisibility(View.GONE);
       WeShopDetailPageView.getEmptyLayout(this.outer.outer.listener.adapter.detailView).setVisibility(View.VISIBLE);
       WeShopDetailPageView.getEmptyTextView(this.outer.outer.listener.adapter.detailView).setText(R.string.detail_no_comment);
     }
   }

   public final void onAnimationRepeat(Animation animation)
   {
   }

   public final void onAnimationStart(Animation animation)
   {
   }
}
