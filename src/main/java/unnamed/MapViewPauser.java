/*
 * Pauses the map view held statically by CListMapView; the constructor argument is not used.
 */
package unnamed;

import cn.zhui.client3411624.view.CListMapView;

public class MapViewPauser {

	public MapViewPauser(CListMapView cListMapView){
	}
	
	public void pause(){
        CListMapView.getMapView().onPause();
	}
}
