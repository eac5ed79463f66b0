package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * Loads page 1 of the comments, 20 per page, and switches between the full list and the user's own
 * comments.
 */
public final class CommentLoadRunnable implements Runnable{
	final WeShopCommentListView commentListView;
	
	public CommentLoadRunnable(WeShopCommentListView commentListView){
		this.commentListView = commentListView;
	}

	@Override
	public final void run(){
        	CommentListResponse response;
        	try 
        	{
				// The all mode requests the base URL and the other mode appends "&self=1". The
				// mode flag is flipped after each request.
				if(WeShopCommentListView.isAllComments(commentListView)) {
					WeShopCommentListView.getRequest(commentListView).url = WeShopCommentListView.getBaseUrl(commentListView);
					response = ApiClient.fetchComments(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getRequest(commentListView).url, 1, 20);
					WeShopCommentListView.setShowAll(commentListView, false);
				} else {
					WeShopCommentListView.getRequest(commentListView).url = WeShopCommentListView.getBaseUrl(commentListView) + "&self=1";
					response = ApiClient.fetchComments(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getRequest(commentListView).url, 1, 20);
					WeShopCommentListView.setShowAll(commentListView, true);
				}
				
        		if(response.status.success)
	    		{
	    			WeShopCommentListView.setPage(commentListView, response.pageInfo.currentPage);
	    			WeShopCommentListView.setPageCount(commentListView, response.pageInfo.pageCount);
	    			// The footer is marked finished once the last page is reached, e.g. current
	    			// page 1 of 1 pages.
	    			if(WeShopCommentListView.getPage(commentListView) == WeShopCommentListView.getPageCount(commentListView)) {
	    				WeShopCommentListView.getListView(commentListView).allLoaded = true;
	    			} else {
	    				WeShopCommentListView.getListView(commentListView).allLoaded = false;
	    			}
	    			// An empty result keeps the old list, resets the URL to the base one and shows
	    			// a "no comments" toast.
	    			if(response.comments.size() > 0)
	    			{
	    				// Without an adapter (no page shown yet), the response is shown as a first
	    				// page is, which sets one. Else the adapter's list changes on the UI thread,
	    				// where the list view reads it.
	    				if(WeShopCommentListView.getAdapter(commentListView) == null){
	    					WeShopCommentListView.storeResponse(commentListView, response);
	    					WeShopCommentListView.updateView(commentListView);
	    				} else {
	    					WeShopCommentListView.getHandler(commentListView).post(new Runnable() { public void run() {
	    						WeShopCommentListView.getComments(commentListView).clear();
	    						for(CommentItem comment : (ArrayList<CommentItem>) response.comments) {
	    							WeShopCommentListView.getComments(commentListView).add(comment);
	    						}
	    					} });
	    				}
	    				WeShopCommentListView.getHandler(commentListView).post(new CommentLoadSuccessRunnable(this));
	    			} else {
	    				WeShopCommentListView.getRequest(commentListView).url = WeShopCommentListView.getBaseUrl(commentListView);
	    				// the dialog closes and the toast shows on the UI thread
	    				WeShopCommentListView.getHandler(commentListView).post(new CommentLoadFailureRunnable(this));
	    				WeShopCommentListView.getHandler(commentListView).post(new Runnable() { public void run() {
	    				Toast.makeText(
	    						WeShopCommentListView.getActivity(commentListView),
	    						WeShopCommentListView.getActivity(commentListView).getResources().getString(R.string.comment_none), 
	    						Toast.LENGTH_SHORT).show();
	    				} });
	    			}
	    		} else {
	    			fail(response.status.message);
	    		}
	    	} catch (Exception e) {
            // Any exception, such as a failed connection, ends here: the progress dialog closes
            // and the exception's message is shown.
            e.printStackTrace();
	    		fail(e.getMessage());
	    	}
	}

	/** On the UI thread: the progress dialog closes and message is shown. */
	private void fail(final String message) {
		WeShopCommentListView.getHandler(commentListView).post(new CommentLoadFailureRunnable(this));
		WeShopCommentListView.getHandler(commentListView).post(new Runnable() { public void run() {
			WeShopCommentListView.showMessage(commentListView, WeShopCommentListView.getActivity(commentListView), message);
		} });
	}
}
