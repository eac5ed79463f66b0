package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class ShopIdClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public ShopIdClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Launches action 200010 with the page's shopId appended. For example, shopId 15 gives param
    // "&shopId=15".
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 200010;
    localActionItem.actionParam = ("&shopId=" + WeShopDetailPageView.pageData(this.view).userInfo.shopId);
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), localActionItem, null);
  }
}
