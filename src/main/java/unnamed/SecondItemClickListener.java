/*
 * Launches the url of the second entry in the detail page's navItems. The list needs at least two
 * entries when the view is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class SecondItemClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public SecondItemClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), ((NavItem)WeShopDetailPageView.pageData(this.view).navItems.get(1)).url, null);
  }
}
