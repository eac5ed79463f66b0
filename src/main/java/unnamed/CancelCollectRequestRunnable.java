package unnamed;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class CancelCollectRequestRunnable
  implements Runnable
{
  final WeShopDetailPageView view;

  public CancelCollectRequestRunnable(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  @Override
  public final void run()
  {
    try
    {
      // Removes the page's favourite record. Only a successful result is handed to the header view
      // via post, and exceptions are only printed.
      ImageResult localImageResult = ApiClient.removeFavorite(this.view.getContext(), WeShopDetailPageView.pageData(this.view).favoriteInfo.record.optLong("ID"));
      if (localImageResult.status.success)
        WeShopDetailPageView.getHeaderView(this.view).post(new CancelCollectRunnable(this, localImageResult));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
