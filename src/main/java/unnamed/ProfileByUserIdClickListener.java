package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class ProfileByUserIdClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public ProfileByUserIdClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Launches the same action 200009, but sends userInfo.userId under the hpUid key. For example,
    // userId 7 gives "&hpUid=7".
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 200009;
    localActionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.pageData(this.view).userInfo.userId);
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), localActionItem, null);
  }
}
