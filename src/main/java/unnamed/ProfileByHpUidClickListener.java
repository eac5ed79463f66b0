package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class ProfileByHpUidClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public ProfileByHpUidClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Launches action 200009 with the page user's hpUid as a query parameter. For example, hpUid
    // 42 gives param "&hpUid=42".
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 200009;
    localActionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.pageData(this.view).userInfo.userId);
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), localActionItem, null);
  }
}
