package unnamed;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class CollectRequestRunnable implements Runnable
{
	final WeShopDetailPageView view;
	public CollectRequestRunnable(WeShopDetailPageView view)
	{
		this.view=view;
	}
	/**
	 * Does the network call on the calling thread. A failed status or an exception shows its
	 * message, including the exception thrown when favoriteInfo.target is null.
	 */
	public final void run()
	{
		try
		{
			ImageResult result = ApiClient.addFavorite(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.pageData(this.view).favoriteInfo.target.id);
			if (result.status.success)
				WeShopDetailPageView.handler(this.view).post(new CollectSuccessRunnable(this, result));
			else
				showMessage(result.status.message);
			return;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			showMessage(e.getMessage());
		}
	}

	/** Shows message on the UI thread. */
	private void showMessage(final String message)
	{
		WeShopDetailPageView.handler(this.view).post(new Runnable() { public void run() {
			WeShopDetailPageView.showMessage(view, WeShopDetailPageView.getActivity(view), message);
		} });
	}
}
