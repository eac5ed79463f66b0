/*
 * Exercises CListGalleryView, whose banners slide in a Gallery. It covers paging on selecting the
 * last banner and reloading from the bar. Tabs swap the gallery's adapter for thumbnails and then
 * product cards. It also covers failed loads and a refused request that can be retried.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListGalleryView;

/** The list shown as banners to slide through, opened from its home group. */
public class CListGalleryTest extends ListTestBase {

	CListGalleryView open() {
		BaseActivity page = open("demo-login", "焦点图");
		CListGalleryView v = (CListGalleryView) page.contentLayout.getChildAt(0);
		waitFor(() -> CListGalleryView.getGallery(v).getAdapter() != null);
		return v;
	}

	/**
	 * Calls the selection listener directly, as a swipe onto position would.
	 */
	static void select(Gallery gallery, int position) {
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, position, position);
	}

	@Test
	public void bannersThenTheNextPageThenAgainFromTheBar() {
		CListGalleryView v = open();
		Gallery gallery = CListGalleryView.getGallery(v);
		assertEquals(4, gallery.getAdapter().getCount());
		View banner = gallery.getAdapter().getView(1, null, gallery);
		assertEquals("焦点2", ((TextView) banner.findViewById(R.id.txTitle)).getText().toString());
		// Each banner carries both its title and its description.
		assertEquals("第2张", ((TextView) banner.findViewById(R.id.txDesc)).getText().toString());
		// selecting the last banner loaded asks for the next page
		select(gallery, 3);
		waitFor(() -> gallery.getAdapter().getCount() == 6);
		// The first child is the bar; tapping it reloads the first page.
		v.getChildAt(0).performClick();
		waitFor(() -> gallery.getAdapter().getCount() == 4);
	}

	@Test
	public void tabThenPictureOpenTheirLists() {
		CListGalleryView v = open();
		GridView tabs = (GridView) v.getChildAt(1);
		// Tapping the second tab's text puts a thumbnail adapter of two pictures in place of the
		// banners.
		tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.txt_content).performClick();
		Gallery gallery = CListGalleryView.getGallery(v);
		waitFor(() -> gallery.getAdapter() instanceof GalleryThumbAdapter);
		assertEquals(2, gallery.getAdapter().getCount());
		// A thumbnail opens its product list, shown as cards with a price and an old price.
		gallery.getAdapter().getView(0, null, gallery).performClick();
		waitFor(() -> gallery.getAdapter() instanceof GalleryBannerAdapter);
		View card = gallery.getAdapter().getView(0, null, gallery);
		assertEquals("专题商品1", ((TextView) card.findViewById(R.id.product_title)).getText().toString());
		assertEquals("¥1999", ((TextView) card.findViewById(R.id.product_price)).getText().toString());
		assertEquals("¥2999", ((TextView) card.findViewById(R.id.product_oldprice)).getText().toString());
	}

	@Test
	public void bannerOpensItsDefaultAction() {
		CListGalleryView v = open();
		Gallery gallery = CListGalleryView.getGallery(v);
		// Tapping a banner opens its default action.
		gallery.performItemClick(null, 0, 0);
		assertEquals("关于我们", waitForNext(CListGalleryView.getActivity(v), BaseActivity.class).actionItem.title);
	}

	@Test
	public void failedPageIsRetriedOrLeft() throws Exception {
		CListGalleryView v = open();
		Gallery gallery = CListGalleryView.getGallery(v);
		server.stop();
		select(gallery, 3);
		// The failed next page offers a retry; with the server started again, retrying appends the
		// page.
		waitFor(() -> dialog() != null);
		server = stubserver.StubServer.start(18080);
		press(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> gallery.getAdapter().getCount() == 6);
		server.stop();
		CListGalleryView.reload(v);
		waitFor(() -> dialog().isShowing());
		// Declining the retry after a failed reload finishes the activity.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(CListGalleryView.getActivity(v).isFinishing());
	}

	@Test
	public void refusalOffersItsActionsAndRetry() {
		CListGalleryView v = (CListGalleryView) openRefused(34).contentLayout.getChildAt(0);
		// The refusal dialog lists three items, and nothing is loading meanwhile.
		assertEquals(3, shadowOf(refusal()).getItems().length);
		assertFalse(CListGalleryView.isLoading(v));
		// A session is set before the second item is chosen, so the retried request gets the four
		// banners.
		UrlHelper.loginStr = "demo-login";
		shadowOf(dialog()).clickOnItem(1);
		waitFor(() -> CListGalleryView.getGallery(v).getAdapter() != null);
		assertEquals(4, CListGalleryView.getGallery(v).getAdapter().getCount());
	}
}
