/*
 * Fetches a person detail page on a worker thread and stores it on the view. The view's loading
 * flag makes a second run during a load do nothing. Success renders the returned HTML, clears the
 * flag and dismisses the progress dialog, and a failed status is posted as PersonDetailResultTask.
 * A thrown exception clears the flag, dismisses the dialog and posts PersonDetailErrorTask.
 */
package unnamed;

import android.os.Handler;

import cn.zhui.client3411624.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable {
	final PersonDetailPageView pageView;

	@Override
	public final void run() {
		if (!PersonDetailPageView.isLoading(this.pageView)) {
			PersonDetailPageView.setLoading(this.pageView, true);
			ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				// The request's zid, actionId and actionParam are passed together with fixed
				// literal arguments and the request itself.
				PersonDetailPageView.setDetail(
						this.pageView,
						ApiClient.loadDetailPage(PersonDetailPageView.getActivity(this.pageView),
								PersonDetailPageView.getRequest(this.pageView).zid,
								PersonDetailPageView.getRequest(this.pageView).actionId, "",
								PersonDetailPageView.getRequest(this.pageView).actionParam, 1, 0,
								"", "", 200,
								PersonDetailPageView.getRequest(this.pageView), true));
				ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
				if (!PersonDetailPageView.getDetail(this.pageView).status.success) {
					ApiResponse result = PersonDetailPageView.getDetail(this.pageView).status;
					Handler handler = PersonDetailPageView.getHandler(this.pageView);
					// On a failed status the flag and progress dialog are left as they are here;
					// handleFailure gets the status on the handler's thread.
					handler.post(new PersonDetailResultTask(this, result));
				} else {
					PersonDetailPageView.renderDetail(this.pageView,
							PersonDetailPageView.getActivity(this.pageView), PersonDetailPageView.getDetail(this.pageView).detail.html);
					PersonDetailPageView.setLoading(this.pageView, false);
					PersonDetailPageView.getProgressDialog(this.pageView).dismiss();
				}
			} catch (Exception exception) {
				exception.printStackTrace();
				PersonDetailPageView.setLoading(this.pageView, false);
				PersonDetailPageView.getProgressDialog(this.pageView).dismiss();
				PersonDetailPageView.getHandler(this.pageView).post(
						new PersonDetailErrorTask(this, exception));
			}
		}

	}

	public PersonDetailLoadTask(PersonDetailPageView persondetailpageview) {
		this.pageView = persondetailpageview;
	}
}
