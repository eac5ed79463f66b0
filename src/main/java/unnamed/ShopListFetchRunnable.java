/*
 * Background task that fetches one page of nearby shops, ten per page, for the selected area,
 * keyword and current page. It marks the view as loading, stores the result in the view, copies
 * the page counters on success, appends new shops on the UI thread, and then asks the view to
 * update. With no area chosen, area id 0 is sent.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopAroundView;

public final class ShopListFetchRunnable implements Runnable{
	
	private WeShopAroundView listView;
	
	public ShopListFetchRunnable(WeShopAroundView listView){
		this.listView = listView;
	}

	@Override
	public final void run() 
	{
		// Set before the request so that the scroll listener does not start a second load; this
		// task does not clear the flag.
		WeShopAroundView.setLoading(listView, true);
		try 
		{
			if(WeShopAroundView.getSelectedArea(listView) != null)
			{
				WeShopAroundView.setAroundResult(listView, ApiClient.getShopList(
						WeShopAroundView.getActivity(listView),
						WeShopAroundView.getSelectedArea(listView).id,
						WeShopAroundView.getKeyword(listView),
        				WeShopAroundView.getCurrentPage(listView),
        				10));
			}
			else
			{
				WeShopAroundView.setAroundResult(listView, ApiClient.getShopList(
						WeShopAroundView.getActivity(listView), 
						0, 
						WeShopAroundView.getKeyword(listView),
        				WeShopAroundView.getCurrentPage(listView),
        				10));
			}
			
			if(WeShopAroundView.getAroundResult(listView).status.success)
			{
				WeShopAroundView.setCurrentPage(listView, WeShopAroundView.getAroundResult(listView).pageInfo.currentPage);
				WeShopAroundView.setTotalPages(listView, WeShopAroundView.getAroundResult(listView).pageInfo.totalPages);
				// Results are appended, so callers must clear the list before a new search. They are
				// appended on the UI thread, where the adapter reads the list, ahead of the update below.
				if(WeShopAroundView.getAroundResult(listView) != null && WeShopAroundView.getAroundResult(listView).shops.size() > 0)
	       		{
					final ShopList result = WeShopAroundView.getAroundResult(listView);
					WeShopAroundView.getActivity(listView).runOnUiThread(new Runnable() {
						public void run() {
					for(int n = 0; n < result.shops.size(); n++)
	       			{
						WeShopAroundView.getShops(listView).add(result.shops.get(n));
	       			}
						}
					});
	       		}
			}
			WeShopAroundView.updateView(listView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
