/*
 * Closes the map screen by finishing the CListGMapView activity when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.CListGMapView;

public final class CloseClickListener implements View.OnClickListener {
	private CListGMapView view;

	public CloseClickListener(CListGMapView cListGMapView) {
		view = cListGMapView;
	}

	public final void onClick(View v) {
		view.finish();
	}
}
