/*
 * Robolectric tests for the shop product screen, driven through the app itself. Each test starts
 * the home screen with the "demo-login" session, opens the "纯棉T恤" home item and waits for the
 * header before acting. Helpers read texts from the resulting BaseActivity, reach into
 * WeShopDetailPageView through its static accessors and pull the ActionItem out of the next
 * started intent. Tests click views, then check texts, visibility, toasts, dialogs and the JSON in
 * the test server's data and sessions. Some tests edit that JSON before the page loads so the page
 * is built from the edited values.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.AlbumActivity;
import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.PhoneGap;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.ShareActivity;
import cn.zhui.client3411624.component.MyBorderTextView;
import cn.zhui.client3411624.component.MyRange;
import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.WeShopDetailPageView;

/** The shop product page, opened from its home item. */
public class ShopProductTest extends AppBase {

	/** The product page as the home item opens it, loaded; signedIn: for user 1. */
	BaseActivity product(boolean signedIn) {
		// The login flag is set after startMain but before the product is opened, so the page is
		// opened in the requested login state.
		main m = startMain("demo-login");
		MyApplication.isLoggedIn = signedIn;
		return product(m);
	}

	/**
	 * Static and takes an already started main, so it needs no test instance and no particular
	 * login setup.
	 */
	static BaseActivity product(main m) {
		openFromHome(m, "纯棉T恤");
		BaseActivity a = waitForNext(m, BaseActivity.class);
		// The header turning visible is taken as the sign that the product has loaded; assertions
		// made before this point would race the load.
		waitFor(() -> a.findViewById(R.id.wsd_header).getVisibility() == View.VISIBLE);
		return a;
	}

	/**
	 * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
	 * is not in the activity.
	 */
	static String text(BaseActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static WeShopDetailPageView page(BaseActivity a) {
		return (WeShopDetailPageView) a.findViewById(R.id.weshop_detail);
	}

	/**
	 * Fetched from the page on every call, so it reflects the adapter after posts and deletions.
	 */
	static ListView comments(BaseActivity a) {
		return WeShopDetailPageView.getCommentList(page(a));
	}

	/** Row i of the product's comments. */
	static View row(BaseActivity a, int i) {
		// Builds a fresh row from the adapter with no recycled view, independent of what the list
		// has laid out; listeners the adapter sets on it still fire on click.
		return comments(a).getAdapter().getView(i, null, comments(a));
	}

	/** The action item of the page a started last. */
	static ActionItem started(BaseActivity a) {
		// peekNextStartedActivity leaves the intent queued for the wait, then
		// getNextStartedActivity consumes it, so a second call waits for a later start.
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return (ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem");
	}

	@Test
	public void productPageLoads() {
		BaseActivity a = product(false);
		assertEquals("纯棉T恤", text(a, R.id.base_title));
		assertEquals("¥59.00", text(a, R.id.wsd_price));
		// Three pictures here match the "1/3" page text the album shows later.
		assertEquals(3, WeShopDetailPageView.getGallery(page(a)).getAdapter().getCount());
		assertEquals("收藏", text(a, R.id.wsd_favorite));
		assertEquals("xiaomei", text(a, R.id.wsd_seller_name));
		assertEquals("商品评价", text(a, R.id.wsd_nav2));
		// Two seeded comments; later tests count 3 after a post and 1, then 0, after deletions.
		assertEquals(2, comments(a).getAdapter().getCount());
		assertEquals(View.GONE, a.findViewById(R.id.wsd_cover).getVisibility());
	}

	@Test
	public void picturesStepByThemselves() {
		BaseActivity a = product(false);
		AdapterView gallery = WeShopDetailPageView.getGallery(page(a));
		// Nothing is clicked: the gallery must move from position 0 to 1 by itself.
		waitFor(() -> gallery.getSelectedItemPosition() == 1);
	}

	@Test
	public void pictureOpensFullScreenAlbum() {
		BaseActivity a = product(false);
		AdapterView gallery = WeShopDetailPageView.getGallery(page(a));
		// A null view with position 0 fires the gallery's item listener for the first picture.
		gallery.performItemClick(null, 0, 0);
		AlbumActivity album = next(a, AlbumActivity.class);
		AdapterView pictures = (AdapterView) album.findViewById(R.id.album_gallery);
		assertEquals(3, pictures.getAdapter().getCount());
		// Page text is position plus one over the count, so after setSelection(2) of 3 pictures it
		// becomes "3/3".
		assertEquals("1/3", ((TextView) album.findViewById(R.id.album_page_text)).getText().toString());
		pictures.setSelection(2);
		waitFor(() -> "3/3".equals(((TextView) album.findViewById(R.id.album_page_text)).getText().toString()));
	}

	@Test
	public void emptyPictureShowsInTheAlbum() throws Exception {
		// Edits the first picture entry in the server data before the page loads, so the page and
		// album are built from the edited list.
		server.data.getJSONArray("WsItems").getJSONObject(0).getJSONArray("Pictures").put(0, "");
		BaseActivity a = product(false);
		WeShopDetailPageView.getGallery(page(a)).performItemClick(null, 0, 0);
		AlbumActivity album = next(a, AlbumActivity.class);
		AdapterView pictures = (AdapterView) album.findViewById(R.id.album_gallery);
		// Waits for the album gallery to lay out a child, showing the edited entry still yields a
		// view and the counter still reads "1/3".
		waitFor(() -> pictures.getChildCount() > 0);
		assertEquals("1/3", ((TextView) album.findViewById(R.id.album_page_text)).getText().toString());
	}

	@Test
	public void picturePageShowsDetailPictures() {
		BaseActivity a = product(false);
		a.findViewById(R.id.wsd_pictures).performClick();
		BaseActivity pictures = next(a, BaseActivity.class);
		// The pictures page's content is a WeShopDetailPageView whose first child is the list of
		// detail pictures.
		ListView list = (ListView) ((WeShopDetailPageView) pictures.contentLayout.getChildAt(0)).getChildAt(0);
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void specPanelOpensAndCloses() {
		BaseActivity a = product(false);
		View panel = a.findViewById(R.id.wsd_panel);
		// The same arrow opens and closes the panel; isRemarkCollapsed tracks the state.
		a.findViewById(R.id.wsd_arrow).performClick();
		waitFor(() -> !WeShopDetailPageView.isRemarkCollapsed(page(a)));
		assertEquals(View.VISIBLE, panel.getVisibility());
		a.findViewById(R.id.wsd_arrow).performClick();
		waitFor(() -> WeShopDetailPageView.isRemarkCollapsed(page(a)));
		// Closed means INVISIBLE, not GONE, so the panel keeps its layout space.
		assertEquals(View.INVISIBLE, panel.getVisibility());
	}

	@Test
	public void specChoiceSetsStockPriceAndSku() {
		BaseActivity a = product(false);
		MyBorderTextView[] colours = WeShopDetailPageView.firstSpecViews(page(a));
		MyBorderTextView[] sizes = WeShopDetailPageView.secondSpecViews(page(a));
		// Colour 0 with size 2 selects SKU 13, priced ¥65.00 with one item in stock.
		colours[0].performClick();
		sizes[2].performClick();
		assertEquals("库存1件", text(a, R.id.wsd_stock));
		assertEquals("¥65.00", text(a, R.id.wsd_price));
		assertEquals(13, WeShopDetailPageView.skuId(page(a)));
		// Switching to colour 1 disables size 1 and shows ¥66.00 while size 2 stays chosen.
		colours[1].performClick();
		assertFalse(sizes[1].isEnabled());
		assertEquals("¥66.00", text(a, R.id.wsd_price));
		// Clicking the chosen size again clears it: skuId falls to -1 and the price returns to the
		// base ¥59.00.
		sizes[2].performClick();
		assertEquals(-1, WeShopDetailPageView.skuId(page(a)));
		assertEquals("¥59.00", text(a, R.id.wsd_price));
		// With no SKU chosen, quantity 3 gives 3 × 59.00 = ¥177.00.
		MyRange.getInput(WeShopDetailPageView.quantityPicker(page(a))).setText("3");
		assertEquals("¥177.00", text(a, R.id.wsd_price));
	}

	@Test
	public void addToCartFillsTheUsersCart() throws Exception {
		BaseActivity a = product(true);
		// The first tap only opens the spec panel; the tap after both specs are chosen adds to the
		// cart.
		a.findViewById(R.id.wsd_add_cart).performClick();
		waitFor(() -> !WeShopDetailPageView.isRemarkCollapsed(page(a)));
		WeShopDetailPageView.firstSpecViews(page(a))[0].performClick();
		WeShopDetailPageView.secondSpecViews(page(a))[0].performClick();
		a.findViewById(R.id.wsd_add_cart).performClick();
		waitFor(() -> ShadowToast.showedToast("已加入购物车"));
		assertEquals("1", text(a, R.id.wsd_cart_count));
		assertEquals(1, MyApplication.cartCount);
		// The cart is kept per session under the login key; colour 0 with size 0 is SKU 11, with
		// quantity 1.
		JSONObject line = server.sessions.get("demo-login").getJSONArray("Cart").getJSONObject(0);
		assertEquals(11, line.getInt("SkuID"));
		assertEquals(1, line.getInt("Num"));
	}

	@Test
	public void cartRefusalsAreShown() {
		BaseActivity a = product(true);
		// First tap opens the panel, second tap with no spec chosen is refused.
		a.findViewById(R.id.wsd_add_cart).performClick();
		waitFor(() -> !WeShopDetailPageView.isRemarkCollapsed(page(a)));
		a.findViewById(R.id.wsd_add_cart).performClick();
		waitFor(() -> ShadowToast.showedToast("请选择商品规格"));
		// Colour 1 with size 2 is refused for stock.
		WeShopDetailPageView.firstSpecViews(page(a))[1].performClick();
		WeShopDetailPageView.secondSpecViews(page(a))[2].performClick();
		a.findViewById(R.id.wsd_add_cart).performClick();
		waitFor(() -> ShadowToast.showedToast("库存不足"));
		// The toast count is recorded so any new toast after the server stops is noticed, whatever
		// its text.
		int shown = ShadowToast.shownToastCount();
		server.stop();
		a.findViewById(R.id.wsd_add_cart).performClick();
		waitFor(() -> ShadowToast.shownToastCount() > shown);
		// None of the refused or failed adds shows a cart count.
		assertEquals(View.GONE, a.findViewById(R.id.wsd_cart_count).getVisibility());
	}

	@Test
	public void buyNowNeedsLogin() {
		BaseActivity a = product(false);
		// Logged out, the first tap opens the panel and starts nothing; the second starts the
		// action with type 200001.
		a.findViewById(R.id.wsd_buy).performClick();
		waitFor(() -> !WeShopDetailPageView.isRemarkCollapsed(page(a)));
		assertNull(shadowOf(a).peekNextStartedActivity());
		a.findViewById(R.id.wsd_buy).performClick();
		assertEquals(200001, started(a).actionType);
	}

	@Test
	public void buyCartOrdersAndShopOpenTheirScreens() {
		BaseActivity a = product(true);
		a.findViewById(R.id.wsd_buy).performClick();
		waitFor(() -> !WeShopDetailPageView.isRemarkCollapsed(page(a)));
		WeShopDetailPageView.firstSpecViews(page(a))[0].performClick();
		WeShopDetailPageView.secondSpecViews(page(a))[0].performClick();
		a.findViewById(R.id.wsd_buy).performClick();
		// Each screen is told apart by the type of the first child of the started BaseActivity's
		// content layout.
		assertTrue(content(waitForNext(a, BaseActivity.class)) instanceof cn.zhui.client3411624.view.WeShopOrderSubmitView);
		a.findViewById(R.id.wsd_cart).performClick();
		assertTrue(content(waitForNext(a, BaseActivity.class)) instanceof cn.zhui.client3411624.view.WeShopCartView);
		a.findViewById(R.id.wsd_orders).performClick();
		assertTrue(content(waitForNext(a, BaseActivity.class)) instanceof cn.zhui.client3411624.view.WeShopMyOrderView);
		a.findViewById(R.id.wsd_shop).performClick();
		assertTrue(content(waitForNext(a, BaseActivity.class)) instanceof cn.zhui.client3411624.view.WeShopShopHomeView);
	}

	private static View content(BaseActivity page) {
		return page.contentLayout.getChildAt(0);
	}

	@Test
	public void favouriteIsAddedAndRemoved() throws Exception {
		BaseActivity a = product(true);
		a.findViewById(R.id.wsd_favorite).performClick();
		// The label flips to "取消收藏" once favourited, and the server's WsFavorites grows to one
		// entry, then shrinks back to zero.
		waitFor(() -> "取消收藏".equals(text(a, R.id.wsd_favorite)));
		assertTrue(ShadowToast.showedToast("收藏成功"));
		assertEquals(1, server.data.getJSONArray("WsFavorites").length());
		a.findViewById(R.id.wsd_favorite).performClick();
		waitFor(() -> "收藏".equals(text(a, R.id.wsd_favorite)));
		assertTrue(ShadowToast.showedToast("已取消收藏"));
		assertEquals(0, server.data.getJSONArray("WsFavorites").length());
	}

	@Test
	public void shareOpensShareScreen() throws Exception {
		BaseActivity a = product(false);
		a.findViewById(R.id.wsd_share).performClick();
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("纯棉T恤", share.getStringExtra("Title"));
		// the shared link opens the product's page
		String link = DetailPagesTest.shareText(org.robolectric.Robolectric.buildActivity(ShareActivity.class, share).setup().get()).split(" ")[1];
		assertEquals("纯棉T恤", HttpClient.request(a, link, 0, false, false).getString("Title"));
	}

	@Test
	public void sellerAndBuyersOpenTheirProfiles() {
		BaseActivity a = product(true);
		a.findViewById(R.id.wsd_seller_avatar).performClick();
		BaseActivity seller = waitForNext(a, BaseActivity.class);
		// The seller page carries a HomePage extra and the seller's hpUid 2.
		assertTrue(seller.getIntent().hasExtra("HomePage"));
		assertEquals("&hpUid=2", seller.actionItem.actionParam);
		// Buyers live on tab 2; the first buyer opens user 1's page.
		a.findViewById(R.id.wsd_tab2).performClick();
		GridView buyers = (GridView) a.findViewById(R.id.wsd_buyers);
		buyers.getAdapter().getView(0, null, buyers).performClick();
		assertEquals("&hpUid=1", waitForNext(a, BaseActivity.class).actionItem.actionParam);
	}

	@Test
	public void sellerLinkNeedsLogin() {
		BaseActivity a = product(false);
		a.findViewById(R.id.wsd_seller_link).performClick();
		assertEquals(200001, started(a).actionType);
		// The flag is flipped on the loaded page, so the icon click is handled as logged in
		// without reopening the page.
		MyApplication.isLoggedIn = true;
		a.findViewById(R.id.wsd_seller_link_icon).performClick();
		assertEquals("意见反馈", text(waitForNext(a, BaseActivity.class), R.id.base_title));
	}

	@Test
	public void navEntriesOpenTheirActions() {
		BaseActivity a = product(false);
		a.findViewById(R.id.wsd_nav1).performClick();
		// nav1 opens the comment list, nav3 a PhoneGap activity.
		assertTrue(next(a, BaseActivity.class).getIntent().hasExtra("WeShopCommentList"));
		a.findViewById(R.id.wsd_nav3).performClick();
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals(PhoneGap.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tabsSwitchContent() {
		BaseActivity a = product(false);
		// Tab 1 shows the description and hides comments, tab 2 fills the buyers grid with two
		// entries, tab 0 shows comments again.
		a.findViewById(R.id.wsd_tab1).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.wsd_description).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.wsd_comments).getVisibility());
		a.findViewById(R.id.wsd_tab2).performClick();
		assertEquals(2, ((GridView) a.findViewById(R.id.wsd_buyers)).getAdapter().getCount());
		a.findViewById(R.id.wsd_tab0).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.wsd_comments).getVisibility());
	}

	@Test
	public void commentIsPostedOnTop() throws Exception {
		BaseActivity a = product(true);
		// Posted while tab 1 is showing; afterwards the comments section is visible again.
		a.findViewById(R.id.wsd_tab1).performClick();
		WeShopDetailPageView.getCommentInput(page(a)).setText("好看");
		a.findViewById(R.id.wsd_comment_send).performClick();
		// The new comment shows in row 0 while the server stores it at the end of WsComments.
		waitFor(() -> comments(a).getAdapter().getCount() == 3);
		assertEquals("好看", ((TextView) row(a, 0).findViewById(R.id.list_comment_content)).getText().toString());
		assertEquals("", WeShopDetailPageView.getCommentInput(page(a)).getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.wsd_comments).getVisibility());
		JSONArray stored = server.data.getJSONArray("WsComments");
		assertEquals("好看", stored.getJSONObject(stored.length() - 1).getString("Content"));
	}

	@Test
	public void emptyCommentIsRefused() {
		BaseActivity a = product(false);
		a.findViewById(R.id.wsd_comment_send).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("请输入内容", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(2, comments(a).getAdapter().getCount());
	}

	@Test
	public void replyAddressesTheAuthor() throws Exception {
		BaseActivity a = product(true);
		// Replying to row 1 prefills "@xiaomei:"; the stored reply points at comment 1 and user 2.
		row(a, 1).findViewById(R.id.list_comment_reply).performClick();
		assertEquals("@xiaomei:", WeShopDetailPageView.getCommentInput(page(a)).getText().toString());
		WeShopDetailPageView.getCommentInput(page(a)).append("谢谢");
		a.findViewById(R.id.wsd_comment_send).performClick();
		waitFor(() -> comments(a).getAdapter().getCount() == 3);
		JSONArray stored = server.data.getJSONArray("WsComments");
		JSONObject reply = stored.getJSONObject(stored.length() - 1);
		assertEquals(1, reply.getInt("ReplyID"));
		assertEquals(2, reply.getInt("ReplyUID"));
	}

	@Test
	public void ownCommentsAreDeletedUntilNoneIsLeft() throws Exception {
		// Gives the first stored comment to user 1 before loading.
		server.data.getJSONArray("WsComments").getJSONObject(0).put("UserID", 1);
		BaseActivity a = product(true);
		// Each pass deletes the first laid-out row and waits for the count to drop: 2 to 1, then 1
		// to 0; n is a final copy for the lambda.
		for (int left = 2; left > 0; left--) {
			final int n = left - 1;
			comments(a).getChildAt(0).findViewById(R.id.list_comment_delete).performClick();
			waitFor(() -> comments(a).getAdapter().getCount() == n);
		}
		// With no comments the list hides and the empty text shows.
		assertEquals(View.GONE, comments(a).getVisibility());
		assertEquals("暂无评论", text(a, R.id.wsd_empty));
		assertEquals(2, server.data.getJSONArray("WsComments").length());
		// Posting into the empty list shows the list again and hides the empty text.
		WeShopDetailPageView.getCommentInput(page(a)).setText("还有吗");
		a.findViewById(R.id.wsd_comment_send).performClick();
		waitFor(() -> comments(a).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.findViewById(R.id.wsd_empty).getVisibility());
	}

	@Test
	public void deleteRefusalIsShown() throws Exception {
		BaseActivity a = product(true);
		// Row 1 is not the user's, so its delete button is hidden.
		assertEquals(View.GONE, row(a, 1).findViewById(R.id.list_comment_delete).getVisibility());
		// Removing stored comment 1 under the loaded page makes the server refuse the delete; the
		// refusal is shown in a dialog and both rows stay.
		server.data.getJSONArray("WsComments").remove(1);
		comments(a).getChildAt(0).findViewById(R.id.list_comment_delete).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("评论不存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(2, comments(a).getAdapter().getCount());
	}

	@Test
	public void commenterOpensProfile() {
		BaseActivity a = product(true);
		// A commenter's avatar opens that user's page, user 2 for row 1.
		row(a, 1).findViewById(R.id.list_comment_avatar).performClick();
		assertEquals("&hpUid=2", waitForNext(a, BaseActivity.class).actionItem.actionParam);
	}
}
