/*
 * Refresh callback that asks the activity to show the page's current detail object again, without
 * reloading it.
 */
package unnamed;

import cn.zhui.client3411624.view.PersonDetailPageView;

public final class PersonDetailRefreshAction implements Callback {
	private PersonDetailPageView pageView;

	@Override
	public final void onRefresh() {
		PersonDetailPageView.getActivity(pageView).showDetail(PersonDetailPageView.getDetail(pageView));
	}

	public PersonDetailRefreshAction(PersonDetailPageView persondetailpageview) {
		this.pageView = persondetailpageview;
	}
}
