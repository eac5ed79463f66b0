/*
 * Builds the same action as ProfileByHpUidClickListener, type 200009 with "&hpUid=" followed by
 * the page's userInfo.userId, and launches it from the page's activity with no login or id check.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class ProfileByUserIdClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public ProfileByUserIdClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    ActionItem item = new ActionItem();
    item.actionType = 200009;
    item.actionParam = ("&hpUid=" + WeShopDetailPageView.pageData(this.view).userInfo.userId);
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), item, null);
  }
}
