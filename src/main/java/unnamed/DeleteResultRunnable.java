/*
 * Runs on the detail view's handler after a failed comment delete and shows the server's message
 * from the response; the comment stays in the list.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopDetailPageView;

final class DeleteResultRunnable implements Runnable
{
   private CommentDeleteRunnable outer; 
   private ApiResponse result;
   
   DeleteResultRunnable(CommentDeleteRunnable deleteRunnable, ApiResponse response)
   {
     this.outer = deleteRunnable;
     this.result = response;
   }

   public final void run()
   {
     WeShopDetailPageView.showMessage(this.outer.listener.adapter.detailView, WeShopDetailPageView.getActivity(this.outer.listener.adapter.detailView), this.result.message);
   }
}
