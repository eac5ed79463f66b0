/*
 * Exercises CListGridImgTxtView, a grid of product cards. It covers card fields, paging at the
 * grid's end and reloading from the bar. Tabs switch the grid to pictures and then to
 * image-and-text cells. It also covers failed loads and a refused request, and it pages with
 * CListGridTest.scrollToEnd.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.MyGridImageTextItem;
import cn.zhui.client3411624.view.CListGridImgTxtView;
import cn.zhui.client3411624.view.ModulePageView;

/** The list shown as a grid of cards, opened from its home group. */
public class CListGridImgTxtTest extends ListTestBase {

	CListGridImgTxtView open() {
		BaseActivity page = open("demo-login", "商品");
		CListGridImgTxtView v = (CListGridImgTxtView) page.contentLayout.getChildAt(0);
		// The grid's adapter is set when the first page arrives.
		waitFor(() -> CListGridImgTxtView.getGridView(v).getAdapter() != null);
		return v;
	}

	@Test
	public void cardsThenTheNextPageThenAgainFromTheBar() {
		CListGridImgTxtView v = open();
		GridView grid = CListGridImgTxtView.getGridView(v);
		assertEquals(4, grid.getAdapter().getCount());
		View card = grid.getAdapter().getView(0, null, grid);
		assertEquals("商品1", ((TextView) card.findViewById(R.id.title)).getText().toString());
		assertEquals("¥100", ((TextView) card.findViewById(R.id.cell_price)).getText().toString());
		// The first card has an old price and a label, while the second has no old price, so that
		// view is gone.
		assertEquals("¥120", ((TextView) card.findViewById(R.id.cell_oldprice)).getText().toString());
		assertEquals("新品", ((TextView) card.findViewById(R.id.cell_label)).getText().toString());
		assertEquals(View.GONE, grid.getAdapter().getView(1, null, grid).findViewById(R.id.cell_oldprice).getVisibility());
		CListGridTest.scrollToEnd(grid);
		// Scrolling to the end loads the next page of two more cards.
		waitFor(() -> grid.getAdapter().getCount() == 6);
		// the bar loads the list again from its first page
		TextView bar = (TextView) v.getChildAt(0);
		bar.performClick();
		// The bar shows the refreshing text while the reload runs and goes back to the refresh
		// text when it ends.
		assertEquals(v.getContext().getString(R.string.tx_refreshing), bar.getText().toString());
		waitFor(() -> grid.getAdapter().getCount() == 4);
		assertEquals(v.getContext().getString(R.string.tx_refresh), bar.getText().toString());
	}

	@Test
	public void tabThenPictureThenCellOpenTheirLists() {
		CListGridImgTxtView v = open();
		GridView tabs = (GridView) v.getChildAt(1);
		// The second tab switches the grid to an adapter of two pictures and marks index 1 as
		// selected.
		tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.txt_content).performClick();
		GridView grid = CListGridImgTxtView.getGridView(v);
		waitFor(() -> grid.getAdapter() instanceof ImageAdapter);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(1, CListGridImgTxtView.getSelectedIndex(v));
		// A picture opens its cells, shown through an image-and-text adapter.
		grid.getAdapter().getView(0, null, grid).performClick();
		waitFor(() -> grid.getAdapter() instanceof ImageTextAdapter);
		MyGridImageTextItem cell = (MyGridImageTextItem) grid.getAdapter().getView(1, null, grid);
		assertEquals("品牌一 2号", cell.titleView.getText().toString());
		assertEquals("限时特价", cell.descriptionView.getText().toString());
		// its picture opens its action
		cell.imageView.performClick();
		BaseActivity opened = waitForNext(CListGridImgTxtView.getHostActivity(v), BaseActivity.class);
		// The opened page adds its content after its own load, and that content is a module page.
		waitFor(() -> opened.contentLayout.getChildCount() > 0);
		assertTrue(opened.contentLayout.getChildAt(0) instanceof ModulePageView);
	}

	@Test
	public void failedPageIsRetriedOrLeft() throws Exception {
		CListGridImgTxtView v = open();
		GridView grid = CListGridImgTxtView.getGridView(v);
		server.stop();
		CListGridTest.scrollToEnd(grid);
		// The failed next page offers a retry; retrying after the restart appends two cards.
		waitFor(() -> dialog() != null);
		server = stubserver.StubServer.start(18080);
		press(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> grid.getAdapter().getCount() == 6);
		server.stop();
		CListGridImgTxtView.reload(v);
		waitFor(() -> dialog().isShowing());
		// Declining the retry after a failed reload finishes the host activity.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(CListGridImgTxtView.getHostActivity(v).isFinishing());
	}

	@Test
	public void refusalOffersItsActionsAndRetry() {
		CListGridImgTxtView v = (CListGridImgTxtView) openRefused(33).contentLayout.getChildAt(0);
		// The refusal's title carries its message and it offers three items; item 1 is chosen
		// below after a session is set, and the retried load fills the grid with four cards.
		assertEquals("请先登录", shadowOf(refusal()).getTitle().toString());
		assertEquals(3, shadowOf(refusal()).getItems().length);
		assertFalse(CListGridImgTxtView.isLoading(v));
		UrlHelper.loginStr = "demo-login";
		shadowOf(dialog()).clickOnItem(1);
		waitFor(() -> CListGridImgTxtView.getGridView(v).getAdapter() != null);
		assertEquals(4, CListGridImgTxtView.getGridView(v).getAdapter().getCount());
	}
}
