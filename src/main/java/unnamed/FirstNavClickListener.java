/*
 * Launches the url of the first entry in the detail page's navItems. Index 0 must exist when the
 * view is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class FirstNavClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public FirstNavClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), ((NavItem)WeShopDetailPageView.pageData(this.view).navItems.get(0)).url, null);
  }
}
