/*
 * Checks the map list screen for group 72: its markers and their info windows, the three outcomes
 * of the locate button, and the refresh and close buttons. openMap logs in, opens the group
 * through MapListTest and waits until both server places are on the map, so every test starts from
 * two markers. button finds a button by its exact text anywhere under the window's decor view.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Test;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.CListGMapView;

public class GMapTest extends AppBase {

	private CListGMapView openMap() {
		main m = startMain("demo-login");
		MapListTest.openGroup(m, 72);
		CListGMapView v = waitForNext(m, CListGMapView.class);
		waitFor(() -> CListGMapView.getMap(v).getMarkers().size() == 2);
		return v;
	}

	/**
	 * Depth-first search in child order; returns the first Button whose text equals text, or null
	 * when none matches.
	 */
	private static Button button(View root, String text) {
		if (root instanceof Button && ((Button) root).getText().toString().equals(text))
			return (Button) root;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			Button found = button(((ViewGroup) root).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void markersShowTheirPlaceNames() {
		CListGMapView v = openMap();
		GoogleMap map = CListGMapView.getMap(v);
		// The camera opens over the places at zoom 14; only latitude is checked.
		assertEquals(39.9139, map.getCameraPosition().target.latitude, 1e-9);
		assertEquals(14f, map.getCameraPosition().zoom, 0);
		((Marker) map.getMarkers().get(1)).showInfoWindow();
		TextView title = (TextView) map.getShownInfoWindow().findViewById(R.id.title);
		assertEquals("西单店", title.getText().toString());
		// The first three characters of the title are drawn in white.
		ForegroundColorSpan[] spans = ((android.text.Spanned) title.getText()).getSpans(0, 3, ForegroundColorSpan.class);
		assertEquals(Color.WHITE, spans[0].getForegroundColor());
	}

	@Test
	public void locateShowsMyPositionOrOpensLocationSettings() {
		CListGMapView v = openMap();
		GoogleMap map = CListGMapView.getMap(v);
		Location fix = new Location("gps");
		fix.setLatitude(39.92);
		fix.setLongitude(116.39);
		// The location client reports this fix, so the camera moves to latitude 39.92 after
		// locating.
		CListGMapView.getLocationClient(v).setMockLocation(fix);
		View locate = CListGMapView.getLocateButton(v);
		locate.performClick();
		idleFor(1);
		assertTrue(map.isMyLocationEnabled());
		assertTrue(map.getUiSettings().isCompassEnabled());
		assertEquals(39.92, map.getCameraPosition().target.latitude, 1e-9);
		assertEquals(R.drawable.tx_gmap_locate_selected, shadowOf(locate.getBackground()).getCreatedFromResId());
		// A second click turns locating off again: the my-location layer and compass go off and
		// the button returns to its normal drawable.
		locate.performClick();
		idleFor(1);
		assertFalse(map.isMyLocationEnabled());
		assertFalse(map.getUiSettings().isCompassEnabled());
		assertEquals(R.drawable.tx_gmap_locate_normal, shadowOf(locate.getBackground()).getCreatedFromResId());
		LocationManager manager = (LocationManager) v.getSystemService(Context.LOCATION_SERVICE);
		// With both GPS and network providers off, the click opens the system location settings
		// instead of locating.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		locate.performClick();
		idleFor(1);
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(v).getNextStartedActivity().getAction());
	}

	@Test
	public void refreshReloadsThePlacesAndCloseLeaves() throws Exception {
		CListGMapView v = openMap();
		// Adding a third place to the first list on the server and pressing 刷新 reloads it; the new
		// place becomes the last marker.
		server.data.getJSONArray("Lists").getJSONObject(0).getJSONArray("Items").put(new JSONObject(
				"{\"Title\":\"国贸店\",\"Detail\":{\"MapItem\":{\"Latitude\":\"39.9087\",\"Longitude\":\"116.4605\",\"Title\":\"国贸店\"}}}"));
		button(v.getWindow().getDecorView(), "刷新").performClick();
		waitFor(() -> CListGMapView.getMap(v).getMarkers().size() == 3);
		assertEquals("国贸店", ((Marker) CListGMapView.getMap(v).getMarkers().get(2)).getTitle());
		// 关闭 finishes the screen.
		button(v.getWindow().getDecorView(), "关闭").performClick();
		assertTrue(v.isFinishing());
	}
}
