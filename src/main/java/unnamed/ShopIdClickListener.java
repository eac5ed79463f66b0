/*
 * Opens the shop of the detail page's user by launching action 200010 with "&shopId=" and
 * userInfo.shopId. It launches from the page's activity without any login check.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class ShopIdClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public ShopIdClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    ActionItem item = new ActionItem();
    item.actionType = 200010;
    item.actionParam = ("&shopId=" + WeShopDetailPageView.pageData(this.view).userInfo.shopId);
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), item, null);
  }
}
