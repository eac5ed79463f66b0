/*
 * List load callback that asks the page to load its detail, passing the page's own activity.
 */
package unnamed;

import cn.zhui.client3411624.view.PersonDetailPageView;

public final class PersonDetailLoadAction implements ListCallback {
	private PersonDetailPageView pageView;

	@Override
	public final void onLoad() {
    	PersonDetailPageView.loadDetail(pageView,PersonDetailPageView.getActivity(pageView));
	}

	public PersonDetailLoadAction(PersonDetailPageView persondetailpageview) {
		this.pageView = persondetailpageview;
	}
}
