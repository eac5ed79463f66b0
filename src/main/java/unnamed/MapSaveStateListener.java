/*
 * Saves the state of the map view returned by CListMapView.getMapView() into the bundle the host
 * passes in.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3411624.view.CListMapView;

public final class MapSaveStateListener implements BundleSaver {
	public MapSaveStateListener(CListMapView mapView) {

	}

	@Override
	public final void saveState(Bundle outState) {
		CListMapView.getMapView().onSaveInstanceState(outState);
	}
}
