/*
 * Hands a saved Bundle to the map view held statically by CListMapView so it can restore its
 * state; the constructor argument is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3411624.view.CListMapView;

public class MapViewStateRestorer {

	public MapViewStateRestorer(CListMapView cListMapView) {
	}
	
	public void restoreState(Bundle savedInstanceState){
		CListMapView.getMapView().onRestoreInstanceState(savedInstanceState);
	}

}
