/*
 * Clicking the attached view asks the map screen's helper to refresh its content through
 * refresh().
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.CListGMapView;

public final class RefreshClickListener implements View.OnClickListener {
	private CListGMapView view;

	public RefreshClickListener(CListGMapView cListGMapView) {
		view = cListGMapView;
	}

	public final void onClick(View v) {
		view.mapHelper.refresh();
	}
}
