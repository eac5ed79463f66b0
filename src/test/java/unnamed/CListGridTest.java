/*
 * Tests the picture grid list opened from the home group "图片" against the stub server. Each test
 * starts with open, which waits for the grid's adapter, since the first page arrives after the
 * page is laid out. scrollToEnd stands in for a user reaching the bottom by calling the grid's
 * scroll listener directly, and that is what asks for each further page. The tests cover paging,
 * switching tabs, opening a cell's action, retrying or leaving after a failed load, and the
 * choices offered when the list is refused.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListGridView;
import cn.zhui.client3411624.view.ModulePageView;

/** The list shown as a grid of pictures, opened from its home group. */
public class CListGridTest extends ListTestBase {

	/**
	 * Returns the list view once its grid has an adapter; the content layout's first child is the
	 * list because open(login, title) places it there.
	 */
	CListGridView open(String login) {
		BaseActivity page = open(login, "图片");
		CListGridView v = (CListGridView) page.contentLayout.getChildAt(0);
		// Without this wait the counts read by the tests would come from a grid that has no
		// adapter yet.
		waitFor(() -> CListGridView.getGridView(v).getAdapter() != null);
		return v;
	}

	static void scrollToEnd(GridView grid) {
		// The listener is read from the private field by reflection because Robolectric does not
		// scroll a grid by itself. With 4 cells the call is onScroll(grid, 2, 2, 4), which reports
		// the last two cells as visible.
		AbsListView.OnScrollListener listener = ReflectionHelpers.getField(grid, "mOnScrollListener");
		int count = grid.getAdapter().getCount();
		listener.onScroll(grid, count - 2, 2, count);
	}

	@Test
	public void firstPageThenTheNext() {
		CListGridView v = open("demo-login");
		GridView grid = CListGridView.getGridView(v);
		assertEquals(4, grid.getAdapter().getCount());
		assertEquals("图片", title(CListGridView.getActivity(v)));
		scrollToEnd(grid);
		// The second page adds two cells, taking the grid from 4 to 6; the progress dialog must be
		// closed once it has arrived.
		waitFor(() -> grid.getAdapter().getCount() == 6);
		assertFalse(CListGridView.getProgressDialog(v).isShowing());
		// the last page is shown: no more is asked for
		scrollToEnd(grid);
		// Scrolling to the end of the last page must not start another load.
		assertFalse(CListGridView.isLoading(v));
	}

	@Test
	public void tabThenPictureOpenTheirLists() {
		CListGridView v = open("demo-login");
		GridView tabs = (GridView) v.getChildAt(0);
		// The tab strip is the list view's first child; tab 1 is clicked through the text view of
		// a freshly bound tab cell.
		TextView albums = (TextView) tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.txt_content);
		albums.performClick();
		GridView grid = CListGridView.getGridView(v);
		// Changing tabs replaces the adapter, so the wait is on its type and not on a count.
		waitFor(() -> grid.getAdapter() instanceof GridItemAdapter);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(1, CListGridView.getSelectedTab(v));
		// The tab is bound again so that its text colour shows the new selection.
		TextView selected = (TextView) tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.txt_content);
		assertEquals(v.getResources().getColor(R.color.gallery_text_select), selected.getCurrentTextColor());
		// a picture of an album opens the album's list in place
		grid.getAdapter().getView(0, null, grid).performClick();
		// A picture of an album swaps the grid's adapter in the same page rather than starting a
		// new activity, and the title changes to the album's name.
		waitFor(() -> grid.getAdapter() instanceof GridImageAdapter);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("春游", title(CListGridView.getActivity(v)));
	}

	@Test
	public void cellOpensItsAction() {
		CListGridView v = open("demo-login");
		GridView grid = CListGridView.getGridView(v);
		grid.getAdapter().getView(0, null, grid).performClick();
		// A cell starts a new page, and its content must be a module page once it has been filled.
		BaseActivity opened = waitForNext(CListGridView.getActivity(v), BaseActivity.class);
		waitFor(() -> opened.contentLayout.getChildCount() > 0);
		assertTrue(opened.contentLayout.getChildAt(0) instanceof ModulePageView);
	}

	@Test
	public void failedPageIsRetriedOrLeft() throws Exception {
		CListGridView v = open("demo-login");
		GridView grid = CListGridView.getGridView(v);
		// Stopping the server makes the next page fail, and the failure is reported in a dialog.
		server.stop();
		scrollToEnd(grid);
		waitFor(() -> dialog() != null);
		// The server restarts on the same port, so the retry from the positive button can succeed
		// and bring the count to 6.
		server = stubserver.StubServer.start(18080);
		press(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> grid.getAdapter().getCount() == 6);
		// a failure again: cancel closes the page
		server.stop();
		// A reload with the server down fails again; the negative button then finishes the page
		// instead of retrying.
		CListGridView.reloadData(v);
		waitFor(() -> dialog().isShowing());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(CListGridView.getActivity(v).isFinishing());
	}

	@Test
	public void refusalOffersItsActionsAndRetry() {
		// Opens a list the server refuses under code 32 and expects a dialog of three choices with
		// no progress dialog left showing.
		CListGridView v = (CListGridView) openRefused(32).contentLayout.getChildAt(0);
		AlertDialog dialog = refusal();
		assertEquals(3, shadowOf(dialog).getItems().length);
		assertFalse(CListGridView.getProgressDialog(v).isShowing());
		// signed in meanwhile, retry shows the list
		UrlHelper.loginStr = "demo-login";
		shadowOf(dialog).clickOnItem(1);
		waitFor(() -> CListGridView.getGridView(v).getAdapter() != null);
		assertEquals(4, CListGridView.getGridView(v).getAdapter().getCount());
		assertEquals("登录", shadowOf(dialog).getItems()[0].toString());
		// The dialog's first item opens the login page.
		shadowOf(dialog).clickOnItem(0);
		cn.zhui.client3411624.BaseActivity login = waitForNext(CListGridView.getActivity(v), cn.zhui.client3411624.BaseActivity.class);
		assertTrue(login.contentLayout.getChildAt(0) instanceof cn.zhui.client3411624.view.WeShopLoginView);
	}
}
