/*
 * Applies the last fetched shop result to the around view. On success it copies the paging info,
 * creates and attaches the shop adapter the first time or else notifies it, applies the result's
 * filter, and clears the loading flag. On failure it shows the status message.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopAroundView;

public final class ShopListLoadRunnable implements Runnable{

	private WeShopAroundView listView;
	
	public ShopListLoadRunnable(WeShopAroundView listView){
		this.listView = listView;
	}

	@Override
	public final void run() {
		ApiClient.logDebug("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(listView).size());
    	
    	if(WeShopAroundView.getAroundResult(listView).status.success)
    	{
    		// Paging info may be absent; in that case the counters set by the fetch stay
    		// unchanged.
    		if(WeShopAroundView.getAroundResult(listView).pageInfo != null)
    		{
    			WeShopAroundView.setCurrentPage(listView, WeShopAroundView.getAroundResult(listView).pageInfo.currentPage);
    			WeShopAroundView.setTotalPages(listView, WeShopAroundView.getAroundResult(listView).pageInfo.totalPages);
    		}
    		
			// The adapter is built once over the view's shop list, so later pages need only a
			// change notice.
			if(WeShopAroundView.getAdapter(listView) == null)
			{
				WeShopAroundView.setAdapter(listView, new ShopListAdapter(listView, WeShopAroundView.getActivity(listView), 
						WeShopAroundView.getListConfig(listView), WeShopAroundView.getShops(listView), WeShopAroundView.getShopListView(listView)));
				WeShopAroundView.getShopListView(listView).setAdapter(WeShopAroundView.getAdapter(listView));
			}
			else
			{
				WeShopAroundView.getAdapter(listView).notifyDataSetChanged();
			}  
			
			WeShopAroundView.getActivity(listView).applyFilter(WeShopAroundView.getAroundResult(listView).filter);
    		WeShopAroundView.setLoading(listView, false);
    	}
    	else
    	{
    		WeShopAroundView.showError(listView, WeShopAroundView.getActivity(listView), WeShopAroundView.getAroundResult(listView).status.message);
    	}
	}

}
