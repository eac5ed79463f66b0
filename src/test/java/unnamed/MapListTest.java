/*
 * Tests the list map page reached from the home group whose first item has action type 71: its
 * markers and map position, the popup and taps on markers, the merchant card, the locate button,
 * and the toasts for empty, refused or failed lists. openGroup finds the group by scanning the
 * home state and clicks its grid cell. openMap then waits for the next page and for the marker
 * overlay, which is set only when the list has loaded, as the failure case shows with a null
 * overlay.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.MapCardActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.CListMapView;
import stubserver.StubServer;

public class MapListTest extends AppBase {

	/** Opens the home group whose first item has actionType. */
	static void openGroup(main m, int actionType) {
		// The state is read again on each pass; if no group's first item matches, the test fails
		// instead of clicking a wrong cell.
		for (int i = 0; i < main.getMainState(m).groups.size(); i++) {
			ActionGroup group = (ActionGroup) main.getMainState(m).groups.get(i);
			if (((ActionItem) group.items.get(0)).actionType == actionType) {
				GridView grid = (GridView) m.findViewById(R.id.home_groups);
				grid.performItemClick(null, i, i);
				return;
			}
		}
		fail("no such group");
	}

	private CListMapView openMap(main m) {
		openGroup(m, 71);
		BaseActivity b = waitForNext(m, BaseActivity.class);
		CListMapView v = (CListMapView) b.contentLayout.getChildAt(0);
		waitFor(() -> CListMapView.getOverlay(v) != null);
		return v;
	}

	@Test
	public void placesOfTheListOnTheMap() {
		CListMapView v = openMap(startMain("demo-login"));
		MapView map = CListMapView.getMapView();
		// GeoPoint takes degrees times one million, so 39913900 is a centre at 39.9139 degrees.
		assertEquals(14, map.getController().getZoomLevel());
		assertEquals(new GeoPoint(39913900, 116410900), map.getController().getMapCenter());
		assertTrue(map.isBuiltInZoomControls());
		// Two markers for the list, and the popup stays hidden until a marker is tapped.
		assertEquals(2, CListMapView.getOverlay(v).size());
		assertEquals(new GeoPoint(39908700, 116375100), CListMapView.getOverlay(v).getItem(1).getPoint());
		assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());
	}

	@Test
	public void tapShowsThePlaceThenOpensItsDefaultAction() {
		CListMapView v = openMap(startMain("demo-login"));
		MapView map = CListMapView.getMapView();
		MapPoiOverlay overlay = CListMapView.getOverlay(v);
		GeoPoint second = overlay.getItem(1).getPoint();
		// The first tap on a marker shows the popup; a tap away from every marker hides it.
		overlay.onTap(second, map);
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		// the place without coordinates has no marker: the second marker is the third place
		assertEquals("西单店", ((TextView) CListMapView.getPopupView().findViewById(R.id.title)).getText().toString());
		overlay.onTap(new GeoPoint(1, 1), map);
		assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());
		// A further tap on the same marker opens the place's default action, after which the
		// selected index is reset to -1.
		overlay.onTap(second, map);
		BaseActivity page = waitForNext(CListMapView.getActivity(v), BaseActivity.class);
		assertEquals("帮助", page.actionItem.title);
		assertEquals(-1, CListMapView.getSelectedIndex(v));
	}

	@Test
	public void merchantCardShowsThePlaceAndCallsIt() {
		main m = startMain("demo-login");
		// Setting the position before the map opens gives the card a point to measure from; the
		// first place lies 3.1 km from it.
		UrlHelper.location = "39.9087,116.3751";
		CListMapView v = openMap(m);
		GeoPoint first = CListMapView.getOverlay(v).getItem(0).getPoint();
		CListMapView.getOverlay(v).onTap(first, CListMapView.getMapView());
		// The first tap selects the marker and the second opens the merchant card.
		CListMapView.getOverlay(v).onTap(first, CListMapView.getMapView());
		MapCardActivity card = next(CListMapView.getActivity(v), MapCardActivity.class);
		idleFor(1);
		assertEquals("王府井店", ((TextView) card.findViewById(R.id.merchant_name)).getText().toString());
		assertEquals("3.1公里", ((TextView) card.findViewById(R.id.merchant_distance)).getText().toString());
		assertEquals("北京市东城区王府井大街1号", ((TextView) card.findViewById(R.id.merchant_address)).getText().toString());
		assertEquals("王府井店", ((TextView) card.findViewById(R.id.base_title)).getText().toString());
		// the picture comes from the server at the card's size
		ImageView image = (ImageView) card.findViewById(R.id.merchant_img);
		// The picture's width must equal the card's image width, so it is requested at the card's
		// size.
		waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == MapCardActivity.getImageWidth(card));
		card.findViewById(R.id.merchant_call_layout).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		// The call row opens the dialler with the number, not a direct call.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-65120001", dial.getData().toString());
	}

	@Test
	public void locateFollowsMyPosition() {
		CListMapView v = openMap(startMain("demo-login"));
		View button = CListMapView.getLocateButton(v);
		// The first click starts the location client with GPS and shows the compass and selected
		// background; with no fix yet the centre is unchanged.
		button.performClick();
		idleFor(1);
		// no fix yet: the map stays where it is
		assertTrue(CListMapView.getLocationClient(v).isStarted());
		assertTrue(CListMapView.getLocationClient(v).getLocOption().isOpenGps());
		assertTrue(CListMapView.getLocationOverlay(v).isCompassEnable());
		assertEquals(R.drawable.tx_gmap_locate_selected, shadowOf(button.getBackground()).getCreatedFromResId());
		assertEquals(new GeoPoint(39913900, 116410900), CListMapView.getMapView().getController().getMapCenter());
		// The second click stops the client, hides the compass and restores the normal background.
		button.performClick();
		idleFor(1);
		assertFalse(CListMapView.getLocationClient(v).isStarted());
		assertFalse(CListMapView.getLocationOverlay(v).isCompassEnable());
		assertEquals(R.drawable.tx_gmap_locate_normal, shadowOf(button.getBackground()).getCreatedFromResId());
		BDLocation fix = new BDLocation();
		fix.setLatitude(39.92);
		fix.setLongitude(116.39);
		fix.setRadius(30);
		// With a fix set on the client, the third click moves the overlay to it with accuracy 30
		// and centres the map there: 39.92 becomes 39920000.
		CListMapView.getLocationClient(v).setLocation(fix);
		button.performClick();
		idleFor(1);
		assertEquals(39.92, CListMapView.getLocationOverlay(v).getMyLocation().latitude, 1e-9);
		assertEquals(30f, CListMapView.getLocationOverlay(v).getMyLocation().accuracy, 0);
		assertEquals(new GeoPoint(39920000, 116390000), CListMapView.getMapView().getController().getMapCenter());
	}

	@Test
	public void emptyRefusedOrFailedListShowsAMessage() throws Exception {
		main m = startMain("demo-login");
		// Three failures on one home: empty Items gives the empty-list toast, restored items under
		// ActionID 99 give the refusal toast, and a stopped server gives the load failure toast
		// with no overlay; the toast counts 2 and 3 tie each wait to its own toast.
		JSONObject list = server.data.getJSONArray("Lists").getJSONObject(0);
		JSONArray places = list.getJSONArray("Items");
		list.put("Items", new JSONArray());
		openGroup(m, 71);
		waitForNext(m, BaseActivity.class);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("没有可以显示的地点", ShadowToast.getTextOfLatestToast());
		list.put("Items", places).put("ActionID", 99);
		openGroup(m, 71);
		waitForNext(m, BaseActivity.class);
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("没有这个列表", ShadowToast.getTextOfLatestToast());
		server.stop();
		openGroup(m, 71);
		CListMapView v = (CListMapView) waitForNext(m, BaseActivity.class).contentLayout.getChildAt(0);
		waitFor(() -> ShadowToast.shownToastCount() == 3);
		assertEquals("数据加载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertNull(CListMapView.getOverlay(v));
		server = StubServer.start(18080);
	}
}
