/*
 * Opens the detail page user's link through ActionLauncher, but only when checkLogin on the page's
 * activity returns true. Otherwise this listener does nothing more.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class SellerLinkClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public SellerLinkClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    if (ImageUtils.checkLogin(WeShopDetailPageView.getActivity(this.view)))
      ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.pageData(this.view).userInfo.link, null);
  }
}
