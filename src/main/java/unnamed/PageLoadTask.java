/*
 * Loads one page of the list off the UI thread and stores the result on the grid view. On success
 * it calls the view's onLoadSucceeded. On a failure status it posts a ResultPoster to the UI
 * handler, and on an exception it posts an ErrorDialogTask. Callers start it on a new Thread, so
 * UI work goes through the handler.
 */
package unnamed;

import cn.zhui.client3411624.view.CListGridImgTxtView;

public final class PageLoadTask implements Runnable {
	final CListGridImgTxtView view;

	public PageLoadTask(CListGridImgTxtView view) {
		this.view = view;
	}

	public final void run() {
		CListGridImgTxtView.setLoading(view, true);
		try {
			// The request uses the view's current page, parameters and options. ImageClickListener
			// and ScrollLoadListener change those before starting a load.
			CListGridImgTxtView.setPageData(view,
					ApiClient.loadList(CListGridImgTxtView.getHostActivity(view),
							CListGridImgTxtView.getRequestParams(view), "", CListGridImgTxtView
									.getPage(view), 0, CListGridImgTxtView.getRequestOptions(view)));
			// This is cleared even when the status then reports failure.
			CListGridImgTxtView.setFirstLoad(view, false);
			if (CListGridImgTxtView.getPageData(view).status.success) {
				CListGridImgTxtView.onLoadSucceeded(view);
			} else {
				CListGridImgTxtView.getUiHandler(view).post(
						new ResultPoster(this, CListGridImgTxtView.getPageData(
								view).status,
								CListGridImgTxtView.getPageData(view).status.message));
			}
		} catch (Exception e) {
			// Only the exception path clears the loading flag and dismisses the dialog here; the
			// other paths leave both to later code.
			CListGridImgTxtView.getProgressDialog(view).dismiss();
			CListGridImgTxtView.setLoading(view, false);
			CListGridImgTxtView.getUiHandler(view).post(new ErrorDialogTask(this, e));
		}
	}
}
