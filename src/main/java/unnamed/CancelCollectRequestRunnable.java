package unnamed;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class CancelCollectRequestRunnable
  implements Runnable
{
  final WeShopDetailPageView view;

  public CancelCollectRequestRunnable(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      // Removes the page's favourite record. Only a successful result is handed to the header view
      // via post, and exceptions are only printed.
      ImageResult result = ApiClient.removeFavorite(this.view.getContext(), WeShopDetailPageView.pageData(this.view).favoriteInfo.record.optLong("ID"));
      if (result.status.success)
        WeShopDetailPageView.getHeaderView(this.view).post(new CancelCollectRunnable(this, result));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
