package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class SellerLinkIconClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public SellerLinkIconClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    // Same behaviour as SellerLinkClickListener: the user's link opens only when
    // checkLogin returns true.
    if (ImageUtils.checkLogin(WeShopDetailPageView.getActivity(this.view)))
      ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.pageData(this.view).userInfo.link, null);
  }
}
