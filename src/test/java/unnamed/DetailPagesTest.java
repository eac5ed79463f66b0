/*
 * Opens product, post and person pages the way a content launch does. pageIntent fetches a
 * PageData from the stub server, asserts that it succeeded, and passes it with the ActionItem to
 * BaseActivity; open then builds and sets up that activity. In these tests, view type 2 shows a
 * product, 3 a post and 301 a person. Tests read views by id, press buttons or call
 * loadCallback.onLoad to reload, and steer the reply by changing server.data or stopping the
 * server.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.AlbumActivity;
import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.ImageViewDialogActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.ShareActivity;

/** The product, post and person pages, opened in BaseActivity as the content launch task does. */
public class DetailPagesTest extends AppBase {

	/** The page of the seed's item, loaded and handed to BaseActivity as ContentOpenTask does. */
	static BaseActivity open(int zid, int actionId, int viewType) throws Exception {
		BaseActivity a = Robolectric.buildActivity(BaseActivity.class, pageIntent(zid, actionId, viewType)).setup().get();
		waitFor(() -> true);
		return a;
	}

	static Intent pageIntent(int zid, int actionId, int viewType) throws Exception {
		ActionItem item = new ActionItem(new JSONObject().put("ZID", zid).put("ActionID", actionId).put("ViewType", viewType));
		Context c = RuntimeEnvironment.getApplication();
		// View type 2 goes through loadPage and every other type through loadDetailPage, with the
		// same arguments.
		PageData page = viewType == 2 ? ApiClient.loadPage(c, zid, actionId, "", item.actionParam, 1, 0, "", "", 200, item, true)
				: ApiClient.loadDetailPage(c, zid, actionId, "", item.actionParam, 1, 0, "", "", 200, item, true);
		// Fails with the server's message if the load did not succeed.
		assertTrue(page.status.message, page.status.success);
		return new Intent(c, BaseActivity.class).putExtra("HtmlPageInfo", page).putExtra("ActionItem", item);
	}

	static String text(BaseActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void productPageShowsItsDetail() throws Exception {
		BaseActivity a = open(2, 1, 2);
		assertEquals("经典帆布包", text(a, R.id.base_title));
		assertEquals("¥89.00", text(a, R.id.cd_price));
		TextView original = (TextView) a.findViewById(R.id.cd_original_price);
		// The original price is drawn struck through.
		assertTrue((original.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("库存12件", text(a, R.id.cd_stock));
		assertEquals("咨询", text(a, R.id.cd_primary_text));
		// The main image is 95% of the screen width, so a 480 px screen gives 456.
		assertEquals(a.screenWidth * 95 / 100, a.findViewById(R.id.cd_image).getLayoutParams().width);
		assertEquals(3, ((AdapterView) a.findViewById(R.id.cd_gallery)).getAdapter().getCount());
		assertEquals(View.VISIBLE, a.findViewById(R.id.cd_bottom).getVisibility());
	}

	@Test
	public void productButtonRunsItsAction() throws Exception {
		BaseActivity a = open(2, 1, 2);
		// The primary button opens a form page whose intent carries ApiFormShowList.
		a.findViewById(R.id.cd_primary).performClick();
		BaseActivity form = waitForNext(a, BaseActivity.class);
		assertTrue(form.getIntent().hasExtra("ApiFormShowList"));
		assertEquals("意见反馈", text(form, R.id.base_title));
	}

	@Test
	public void mainImageOpensAllPictures() throws Exception {
		BaseActivity a = open(2, 1, 2);
		// The main image opens the album with all three pictures.
		a.findViewById(R.id.cd_image).performClick();
		Intent album = shadowOf(a).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertEquals(3, album.getStringArrayExtra("piclist").length);
	}

	@Test
	public void galleryPictureOpensEnlarged() throws Exception {
		BaseActivity a = open(2, 1, 2);
		AdapterView gallery = (AdapterView) a.findViewById(R.id.cd_gallery);
		// Gallery item 1 opens the enlarged view with its own picture path as SourceID.
		gallery.getAdapter().getView(1, null, gallery).performClick();
		ImageViewDialogActivity d = next(a, ImageViewDialogActivity.class);
		assertEquals("/img/bag2.png", d.getIntent().getStringExtra("SourceID"));
	}

	@Test
	public void productSharesTitlePictureAndAddress() throws Exception {
		BaseActivity a = open(2, 1, 2);
		a.findViewById(R.id.cd_share).performClick();
		ShareActivity share = next(a, ShareActivity.class);
		// The product's share text is the title, the page address and the first picture address,
		// separated by spaces.
		String text = shareText(share);
		assertTrue(text, text.startsWith("经典帆布包 http://127.0.0.1:18080/action/ContentPage.json?ZID=2&ActionID=1"));
		assertTrue(text, text.endsWith(" http://127.0.0.1:18080/img/bag1.png"));
	}

	/** Picks the share row and returns the text handed to the app chooser. */
	static String shareText(ShareActivity share) {
		ListView list = (ListView) ((android.view.ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
		// Share row 1 hands the text to the system chooser, and the text is read from the wrapped
		// intent.
		list.performItemClick(null, 1, 0);
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void contentPageSharesTitleAndAddress() throws Exception {
		ActionItem item = new ActionItem(new JSONObject().put("ZID", 3).put("ActionID", 1));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("ActionItem", item)
				.putExtra("Title", "新品上市");
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		// With no picture, the text is only the title and the address, and the address still ends
		// with an empty SourceID.
		assertEquals("新品上市 http://127.0.0.1:18080/action/ContentPage.json?ZID=3&ActionID=1&SourceID=", shareText(share));
	}

	@Test
	public void refusedReloadOffersItsActionsAndRetry() throws Exception {
		// The page loads while logged in. Clearing the login makes the refresh refused, which
		// shows a three-item dialog with the login action first; restoring the login and picking
		// the second item reloads and shows the changed price.
		UrlHelper.loginStr = "demo-login";
		BaseActivity a = open(2, 2, 2);
		assertEquals("¥69.00", text(a, R.id.cd_price));
		UrlHelper.loginStr = "";
		shadowOf(a).clickMenuItem(R.id.menu_refresh);
		waitFor(() -> dialog() != null && dialog().isShowing());
		assertEquals(3, dialog().getListView().getAdapter().getCount());
		assertEquals("登录", dialog().getListView().getAdapter().getItem(0));
		UrlHelper.loginStr = "demo-login";
		server.data.getJSONArray("ContentPages").getJSONObject(1).getJSONObject("Product").put("Price", "¥59.00");
		shadowOf(dialog()).clickOnItem(1);
		waitFor(() -> text(a, R.id.cd_price).equals("¥59.00"));
	}

	@Test
	public void failedReloadOffersRetryOrExit() throws Exception {
		BaseActivity a = open(2, 1, 2);
		server.stop();
		// A failed reload shows a dialog whose positive button retries against the restarted
		// server. On a second failure, the negative button finishes the activity.
		a.loadCallback.onLoad();
		waitFor(() -> dialog() != null && dialog().isShowing());
		server = stubserver.StubServer.start(18080);
		server.data.getJSONArray("ContentPages").getJSONObject(0).getJSONObject("Product").put("Stock", "库存3件");
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> text(a, R.id.cd_stock).equals("库存3件"));
		server.stop();
		a.loadCallback.onLoad();
		waitFor(() -> dialog() != null && dialog().isShowing() && dialog().getButton(AlertDialog.BUTTON_NEGATIVE) != null);
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(a::isFinishing);
		// Started again so that server refers to a running stub.
		server = stubserver.StubServer.start(18080);
	}

	@Test
	public void hostRestartShowsThePageInfoAgain() throws Exception {
		ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class, pageIntent(3, 2, 301)).setup();
		BaseActivity a = c.get();
		// Clearing the title and then restarting shows that the title is set again from the page
		// info.
		a.updateTitle("", null);
		c.pause().stop().restart();
		assertEquals("小帆", text(a, R.id.base_title));
	}

	@Test
	public void postPageShowsItsHtml() throws Exception {
		BaseActivity a = open(3, 1, 3);
		WebView web = (WebView) a.findViewById(R.id.wd_content);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("夏季新品帆布包"));
		assertEquals("转发", text(a, R.id.wd_tab2));
	}

	@Test
	public void postListsPageByTheirMoreRow() throws Exception {
		BaseActivity a = open(3, 1, 3);
		ListView list = (ListView) a.findViewById(R.id.wd_list);
		// The first list holds 10 results plus a load-more item at index 10. Clicking that item
		// fetches one more result, and tab 2 switches to a list with a single result.
		waitFor(() -> list.getAdapter().getCount() == 11);
		assertTrue(list.getAdapter().getItem(10) instanceof LoadMoreItem);
		list.performItemClick(null, 10, 0);
		waitFor(() -> list.getAdapter().getCount() == 12);
		assertEquals("读者12", ((ResultItem) list.getAdapter().getItem(11)).userName);
		a.findViewById(R.id.wd_tab2).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1 && list.getAdapter().getItem(0) instanceof ResultItem);
	}

	@Test
	public void postReloadFailureOffersRetry() throws Exception {
		BaseActivity a = open(3, 1, 3);
		waitFor(() -> ((ListView) a.findViewById(R.id.wd_list)).getAdapter().getCount() == 11);
		server.stop();
		a.loadCallback.onLoad();
		waitFor(() -> dialog() != null && dialog().isShowing());
		server = stubserver.StubServer.start(18080);
		// After the retry, the post HTML is the changed text and no loading dialog is still
		// showing.
		server.data.getJSONArray("ContentPages").getJSONObject(2).put("Html", "<p>改过了</p>");
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		WebView web = (WebView) a.findViewById(R.id.wd_content);
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.equals("<p>改过了</p>"));
		waitFor(() -> !ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog && d.isShowing()));
	}

	@Test
	public void postRefusalOffersRetry() throws Exception {
		BaseActivity a = open(3, 1, 3);
		// LoginRequired makes the reload refused. Clearing it and picking item 0 reloads with the
		// new HTML.
		server.data.getJSONArray("ContentPages").getJSONObject(2).put("LoginRequired", true);
		a.loadCallback.onLoad();
		waitFor(() -> dialog() != null && dialog().isShowing());
		server.data.getJSONArray("ContentPages").getJSONObject(2).put("LoginRequired", false).put("Html", "<p>再来</p>");
		shadowOf(dialog()).clickOnItem(0);
		WebView web = (WebView) a.findViewById(R.id.wd_content);
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.equals("<p>再来</p>"));
	}

	@Test
	public void postListRefusalIsShown() throws Exception {
		// An unknown list SourceID makes the list request fail. Its message becomes the dialog
		// title, and no loading dialog is left showing.
		server.data.getJSONArray("ContentPages").getJSONObject(2).getJSONArray("Lists").getJSONObject(0).put("SourceID", "gone");
		open(3, 1, 3);
		waitFor(() -> dialog() != null && dialog().isShowing());
		assertEquals("没有这个列表", shadowOf(dialog()).getTitle().toString());
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog && d.isShowing()));
	}

	@Test
	public void personPageListsPostsAndReplies() throws Exception {
		BaseActivity a = open(3, 2, 301);
		ListView list = (ListView) a.findViewById(R.id.pd_list);
		// Two rows: a post that shows its image and hides tid_cn, then a reply with its text and
		// count.
		assertEquals(2, list.getAdapter().getCount());
		View post = list.getAdapter().getView(0, null, list);
		assertEquals(View.VISIBLE, post.findViewById(R.id.tid_4).getVisibility());
		assertEquals(View.GONE, post.findViewById(R.id.tid_cn).getVisibility());
		View reply = list.getAdapter().getView(1, null, list);
		assertEquals("颜色很好看！", ((TextView) reply.findViewById(R.id.tid_c)).getText().toString());
		assertEquals("顶：5", ((TextView) reply.findViewById(R.id.tid_ding)).getText().toString());
	}

	@Test
	public void personPostOpens() throws Exception {
		BaseActivity a = open(3, 2, 301);
		ListView list = (ListView) a.findViewById(R.id.pd_list);
		// Tapping a post opens its detail page in a new BaseActivity.
		list.getAdapter().getView(0, null, list).performClick();
		BaseActivity post = waitForNext(a, BaseActivity.class);
		assertTrue(post.contentLayout.getChildAt(0) instanceof cn.zhui.client3411624.view.WeiboDetailPageView);
	}

	@Test
	public void personImagesOpenEnlarged() throws Exception {
		BaseActivity a = open(3, 2, 301);
		ListView list = (ListView) a.findViewById(R.id.pd_list);
		// The post image and the reply picture each open the enlarged view with their own path.
		list.getAdapter().getView(0, null, list).findViewById(R.id.tid_4).performClick();
		assertEquals("/img/post1.png", next(a, ImageViewDialogActivity.class).getIntent().getStringExtra("SourceID"));
		list.getAdapter().getView(1, null, list).findViewById(R.id.tid_p).performClick();
		assertEquals("/img/reply1.png", next(a, ImageViewDialogActivity.class).getIntent().getStringExtra("SourceID"));
	}

	@Test
	public void personRefusalOffersRetry() throws Exception {
		BaseActivity a = open(3, 2, 301);
		server.data.getJSONArray("ContentPages").getJSONObject(3).put("LoginRequired", true);
		a.loadCallback.onLoad();
		waitFor(() -> dialog() != null && dialog().isShowing());
		// With Feeds removed, the retried page loads with an empty list.
		server.data.getJSONArray("ContentPages").getJSONObject(3).put("LoginRequired", false).remove("Feeds");
		shadowOf(dialog()).clickOnItem(0);
		waitFor(() -> ((ListView) a.findViewById(R.id.pd_list)).getAdapter().getCount() == 0);
	}
}
