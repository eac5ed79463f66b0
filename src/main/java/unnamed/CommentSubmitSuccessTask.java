/*
 * Updates the detail page after a comment is submitted. It clears and unfocuses the input, hides
 * the keyboard and restores the hint background. It then puts the new comment first in the page's
 * comment list, creating the list and a new CommentListAdapter when there was none. Finally it
 * switches the page to tab 0.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopDetailPageView;

import java.util.ArrayList;

final class CommentSubmitSuccessTask
  implements Runnable
{
  private CommentPostTask host;
  private CommentSubmitResult entry;

  CommentSubmitSuccessTask(CommentPostTask task, CommentSubmitResult result)
  {
    this.host = task;
    this.entry = result;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.getCommentInput(this.host.page.detailView).setText("");
    WeShopDetailPageView.getInputMethodManager(this.host.page.detailView).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(this.host.page.detailView).getWindowToken(), 0);
    WeShopDetailPageView.getCommentInput(this.host.page.detailView).setBackgroundResource(R.drawable.feedback_edithint);
    WeShopDetailPageView.getCommentInput(this.host.page.detailView).clearFocus();
    if ((WeShopDetailPageView.pageData(this.host.page.detailView).comments.items != null) && (WeShopDetailPageView.pageData(this.host.page.detailView).comments.items.size() > 0))
    {
      // A list of one or two items grows by one. For example, two items become three, with the new
      // comment at index 0.
      if ((WeShopDetailPageView.pageData(this.host.page.detailView).comments.items.size() > 0) && (WeShopDetailPageView.pageData(this.host.page.detailView).comments.items.size() <= 2))
      {
        WeShopDetailPageView.pageData(this.host.page.detailView).comments.items.add(0, this.entry.item);
        WeShopDetailPageView.getCommentAdapter(this.host.page.detailView).notifyDataSetChanged();
      }
      else
      {
        // keep at most three entries: drop the third before inserting the new one on top
        WeShopDetailPageView.pageData(this.host.page.detailView).comments.items.remove(2);
        // With three items, removing index 2 and then inserting at 0 leaves the new comment
        // followed by the old first two.
        WeShopDetailPageView.pageData(this.host.page.detailView).comments.items.add(0, this.entry.item);
        WeShopDetailPageView.getCommentAdapter(this.host.page.detailView).notifyDataSetChanged();
      }
    }
    else
    {
      // This covers both a null list and an empty list. The comment list and the empty layout swap
      // visibility because a first comment now exists.
      WeShopDetailPageView.pageData(this.host.page.detailView).comments.items = new ArrayList();
      WeShopDetailPageView.getCommentList(this.host.page.detailView).setVisibility(View.VISIBLE);
      WeShopDetailPageView.getEmptyLayout(this.host.page.detailView).setVisibility(View.GONE);
      WeShopDetailPageView.pageData(this.host.page.detailView).comments.items.add(this.entry.item);
      WeShopDetailPageView.setCommentAdapter(this.host.page.detailView, new CommentListAdapter(this.host.page.detailView, WeShopDetailPageView.pageData(this.host.page.detailView).comments.items));
      WeShopDetailPageView.getCommentList(this.host.page.detailView).setAdapter(WeShopDetailPageView.getCommentAdapter(this.host.page.detailView));
    }
    // This runs on both paths, so the page always ends on tab 0 after a successful submit.
    this.host.page.detailView.setTab(0);
  }
}
