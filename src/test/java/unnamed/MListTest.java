/*
 * Opens the paged content list behind home menu entry 1 as a signed-in user and checks its first
 * page of twenty rows, the appending of a final five-row page when scrolling reaches the end, a
 * retry after a failed page fetch, and the refusal of an unknown list id. openList is shared by
 * the tests that need the list: it waits for the next BaseActivity and takes the list view as the
 * first child of its content layout, so those tests depend on that child order.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.MListView;
import cn.zhui.client3411624.view.ModulePageView;

/** The paged list opened from the home menu. */
public class MListTest extends AppBase {

	MListView openList(main m) {
		ShellMenuTest.tapMenuEntry(m, 1);
		BaseActivity page = waitForNext(m, BaseActivity.class);
		return (MListView) page.contentLayout.getChildAt(0);
	}

	@Test
	public void listPagesThroughAndOpensARow() {
		main m = startMain("demo-login");
		MListView v = openList(m);
		ListView list = MListView.getListView(v);
		assertEquals(20, list.getAdapter().getCount());
		assertFalse(MListView.getListView(v).allLoaded);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("资讯 第1条", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals("本站", ((TextView) row.findViewById(R.id.source)).getText().toString());
		assertEquals(View.GONE, list.getAdapter().getView(4, null, list).findViewById(R.id.icon).getVisibility());
		// the last row shows: the second page is appended, and it is the last
		v.onScroll(list, 15, 5, 20);
		waitFor(() -> list.getAdapter().getCount() == 25);
		assertTrue(MListView.getListView(v).allLoaded);
		// Scrolling to the end again once allLoaded is set leaves the count at 25, so no further
		// page is added.
		v.onScroll(list, 20, 5, 25);
		idleFor(1);
		assertEquals(25, list.getAdapter().getCount());
		// a row opens its action
		BaseActivity page = MListView.getActivity(v);
		// Row 24 is the last appended row, so this click shows that rows from the second page also
		// carry working actions.
		list.getAdapter().getView(24, null, list).performClick();
		BaseActivity opened = waitForNext(page, BaseActivity.class);
		assertTrue(opened.contentLayout.getChildAt(0) instanceof ModulePageView);
	}

	@Test
	public void failedNextPageIsToldAndAskedAgain() throws Exception {
		main m = startMain("demo-login");
		MListView v = openList(m);
		ListView list = MListView.getListView(v);
		// With the server stopped the second page fails; the toast count is read before scrolling
		// so the wait only sees the new toast, and the row count must stay at 20.
		server.stop();
		int toasts = ShadowToast.shownToastCount();
		v.onScroll(list, 15, 5, 20);
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals(20, list.getAdapter().getCount());
		// the same page is asked for again
		server = stubserver.StubServer.start(18080);
		v.onScroll(list, 15, 5, 20);
		waitFor(() -> list.getAdapter().getCount() == 25);
		assertTrue(MListView.getListView(v).allLoaded);
	}

	@Test
	public void unknownListIsRefused() {
		main m = startMain("demo-login");
		ActionItem item = new ActionItem();
		// Launched directly with an unknown ListID, the list is refused with a toast and no
		// activity is started.
		item.actionType = 21;
		item.actionParam = "ListID=none";
		ActionLauncher.launch(m, item, null);
		waitFor(() -> ShadowToast.showedToast("没有这个列表"));
		assertNull(shadowOf(m).getNextStartedActivity());
	}
}
