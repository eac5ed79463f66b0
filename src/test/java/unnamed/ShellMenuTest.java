/*
 * Checks the home screen's slide-up menu bar, toggled by the home_menu button, and the grid of six
 * entries it holds. It also checks the toast shown when the map listener reports a refused key.
 * tapMenuEntry is static so other tests can use it: it opens the bar only when hidden, then clicks
 * the view the grid's adapter builds for an entry. The indices behave as the tests show: 0 brings
 * main forward, 2 and 3 open pages, 4 opens local settings and 5 exits.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.LocalSettingsActivity;
import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.BaseMenuBar;

/** The slide-up menu of the home screen and its entries; the map SDK's key notice at start. */
public class ShellMenuTest extends AppBase {

	/** Opens the menu from home and taps its entry at index. */
	static void tapMenuEntry(main m, int index) {
		BaseMenuBar bar = (BaseMenuBar) m.findViewById(R.id.home_menu_bar);
		// home_menu toggles the bar, so it is tapped only while the bar is hidden; idling lets the
		// toggle take effect.
		if (bar.getVisibility() != View.VISIBLE) {
			m.findViewById(R.id.home_menu).performClick();
			idleFor(1);
		}
		GridView grid = (GridView) bar.getChildAt(0);
		// Clicks the view the adapter builds for that entry, so the entry's own click handling
		// runs rather than a grid item click.
		grid.getAdapter().getView(index, null, grid).performClick();
	}

	@Test
	public void menuShowsEntriesAndOpensOne() {
		main m = startMain("demo-login");
		BaseMenuBar bar = (BaseMenuBar) m.findViewById(R.id.home_menu_bar);
		assertEquals(View.GONE, bar.getVisibility());
		m.findViewById(R.id.home_menu).performClick();
		idleFor(1);
		assertEquals(View.VISIBLE, bar.getVisibility());
		GridView grid = (GridView) bar.getChildAt(0);
		assertEquals(6, grid.getAdapter().getCount());
		View home = grid.getAdapter().getView(0, null, grid);
		assertEquals("首页", ((TextView) home.findViewById(R.id.main_menu_item_txt_title)).getText().toString());
		assertEquals("关于我们", ((TextView) grid.getAdapter().getView(2, null, grid)
				.findViewById(R.id.main_menu_item_txt_title)).getText().toString());
		// a second tap hides the menu
		m.findViewById(R.id.home_menu).performClick();
		idleFor(1);
		assertEquals(View.GONE, bar.getVisibility());
		// a server entry closes the menu and opens its page
		tapMenuEntry(m, 2);
		idleFor(1);
		assertEquals(View.GONE, bar.getVisibility());
		assertNotNull(waitForNext(m, BaseActivity.class));
		// home brings main to the front
		tapMenuEntry(m, 0);
		Intent toMain = shadowOf(m).getNextStartedActivity();
		assertEquals(main.class.getName(), toMain.getComponent().getClassName());
		// Only FLAG_ACTIVITY_CLEAR_TOP is required here; other flags may be set as well.
		assertTrue((toMain.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// settings opens the local settings
		tapMenuEntry(m, 4);
		assertEquals(LocalSettingsActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void exitEntryClosesEveryScreen() {
		main m = startMain("demo-login");
		tapMenuEntry(m, 3);
		BaseActivity page = waitForNext(m, BaseActivity.class);
		tapMenuEntry(m, 5);
		// The exit entry finishes main and also the page opened from entry 3.
		assertTrue(m.isFinishing());
		assertTrue(page.isFinishing());
	}

	@Test
	public void mapKeyRefusalIsNoticed() {
		// The permission flag starts false. Passing state 0 to the listener must produce the
		// map_key_error toast, and ShadowToast is reset first so earlier toasts cannot satisfy
		// showedToast.
		assertFalse(MyApplication.instance.mapPermissionOk);
		ShadowToast.reset();
		new MapGeneralListener().onGetPermissionState(0);
		assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.map_key_error)));
	}
}
