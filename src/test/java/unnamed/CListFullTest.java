/*
 * Exercises CListFullView, whose rows span the screen on top of XListView. It covers the first
 * page, the next page on scrolling to the end, reloads by pull, footer or reload(), row taps,
 * failed loads and server refusals. The helpers scroll and drag the list by calling XListView's
 * scroll and touch handlers directly, and open and openRefused come from ListTestBase.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.AlertDialogActivity;
import cn.zhui.client3411624.component.XListView;
import cn.zhui.client3411624.view.CListFullView;

/** The list in rows as wide as the screen, opened from its home group. */
public class CListFullTest extends ListTestBase {

	CListFullView open() {
		BaseActivity page = open("demo-login", "新闻");
		CListFullView v = (CListFullView) page.contentLayout.getChildAt(0);
		// The adapter is set once the first page arrives, so its presence marks the end of the
		// load.
		waitFor(() -> CListFullView.getListView(v).getAdapter() != null);
		return v;
	}

	/** The list's rows scrolled so that its last one shows. */
	static void scrollToEnd(XListView list) {
		// With 4 rows, total is 5, so onScroll(list, 2, 3, 5) makes the last visible index 4, the
		// end.
		int total = list.getAdapter().getCount() + 1;
		list.onScroll(list, total - 3, 3, total);
	}

	/** A finger drawn down the list by dy (up when negative). */
	static void pull(XListView list, int dy) {
		// Goes down at y 200, moves to 200 plus dy and goes up there; a positive dy drags down, a
		// negative one drags up.
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 200 + dy, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 200 + dy, 0));
	}

	@Test
	public void rowsThenTheNextPageThenAgainWhenPulled() {
		CListFullView v = open();
		XListView list = (XListView) CListFullView.getListView(v);
		// The first page has four rows, and the next page adds two.
		assertEquals(4, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("新闻2", ((TextView) row.findViewById(R.id.txTitle)).getText().toString());
		// The second row has no banner, so its image view is gone.
		assertEquals(View.GONE, row.findViewById(R.id.banner_image).getVisibility());
		scrollToEnd(list);
		// The footer shows while the next page loads and hides once it is in.
		assertEquals(View.VISIBLE, CListFullView.getFooterView(v).getVisibility());
		waitFor(() -> list.getAdapter().getCount() == 6);
		assertEquals(View.GONE, CListFullView.getFooterView(v).getVisibility());
		// Dragging down reloads from the first page, back to four rows.
		pull(list, 300);
		waitFor(() -> list.getAdapter().getCount() == 4);
	}

	@Test
	public void footerLoadsTheListAgain() {
		CListFullView v = open();
		XListView list = (XListView) CListFullView.getListView(v);
		scrollToEnd(list);
		waitFor(() -> list.getAdapter().getCount() == 6);
		View progress = list.getFooter().findViewById(R.id.pb_loading_header);
		list.getFooter().performClick();
		// The footer's spinner shows at once and turns invisible after the reload.
		assertEquals(View.VISIBLE, progress.getVisibility());
		waitFor(() -> list.getAdapter().getCount() == 4);
		assertEquals(View.INVISIBLE, progress.getVisibility());
		// pulled up past its end, the list does the same
		scrollToEnd(list);
		waitFor(() -> list.getAdapter().getCount() == 6);
		scrollToEnd(list);
		// At the end of the list, an upward drag also reloads from the first page.
		pull(list, -300);
		waitFor(() -> list.getAdapter().getCount() == 4);
	}

	@Test
	public void rowOpensItsAction() {
		CListFullView v = open();
		ListView list = CListFullView.getListView(v);
		list.performItemClick(null, 2, 2);
		// The third row's action opens a page for its own item.
		assertEquals("关于我们", waitForNext(CListFullView.getHostActivity(v), BaseActivity.class).actionItem.title);
	}

	@Test
	public void failedPageIsRetriedOrLeft() throws Exception {
		CListFullView v = open();
		XListView list = (XListView) CListFullView.getListView(v);
		server.stop();
		scrollToEnd(list);
		// A failed page load asks whether to retry, and the footer hides meanwhile.
		waitFor(() -> dialog() != null);
		assertEquals(View.GONE, CListFullView.getFooterView(v).getVisibility());
		server = stubserver.StubServer.start(18080);
		// Retrying with the server back appends the page.
		press(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> list.getAdapter().getCount() == 6);
		server.stop();
		CListFullView.reload(v);
		waitFor(() -> dialog().isShowing());
		// Declining the retry of a failed reload finishes the host activity.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(CListFullView.getHostActivity(v).isFinishing());
	}

	@Test
	public void refusalShowsItsMessageAndActions() {
		BaseActivity page = openRefused(35);
		CListFullView v = (CListFullView) page.contentLayout.getChildAt(0);
		ListView list = CListFullView.getListView(v);
		waitFor(() -> list.getAdapter() != null);
		// A refusal shows its message as the list's only row and starts the login action, type
		// 200001, in a dialog-style activity.
		assertEquals("请先登录", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
		assertEquals(200001, ((ActionItem) waitForNext(page, AlertDialogActivity.class).getIntent()
				.getSerializableExtra("ActionItem")).actionType);
	}
}
