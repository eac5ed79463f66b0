/*
 * Opens the profile of the detail page's user by launching action 200009 with "&hpUid=" and
 * userInfo.userId. Unlike the comment avatar listener, it makes no check on the id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class ProfileByHpUidClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public ProfileByHpUidClickListener(WeShopDetailPageView view)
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
