package unnamed;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONObject;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.zhui.client3411624.R;

/** The server's requests and the app's log. */
public final class ApiClient {

	public static void logDebug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void logInfo(String msg) {
		Log.i("ZhuiDebug", String.valueOf(msg));
	}

	public static void logWarn(String tag, String msg) {
		Log.w(tag, String.valueOf(msg));
	}

	public static void logError(String tag, String msg, Exception e) {
		Log.e(tag, String.valueOf(msg), e);
	}

	static String api(Context context, String path) {
		return UrlHelper.getBaseUrl(context, "") + path + "." + UrlHelper.extension + "?"
				+ UrlHelper.getCommonParams(context).substring(1);
	}

	/** A server path becomes an address; w and h ask for a picture of that size (0 = as is). */
	public static String getImageUrl(Context context, String url, int w, int h) {
		if (url == null || url.equals(""))
			return "";
		if (url.startsWith("/"))
			url = UrlHelper.getBaseUrl(context, "") + url;
		if (w > 0 || h > 0)
			url = url + (url.indexOf('?') < 0 ? "?" : "&") + "W=" + w + "&H=" + h;
		return url;
	}

	public static String getImageUrl(Context context, String url, int w) {
		return getImageUrl(context, url, w, 0);
	}

	/** An address with the loader's extra query (e.g. a size) appended. */
	public static String buildImageUrl(Context context, String url, String extra) {
		url = getImageUrl(context, url, 0, 0);
		if (extra == null || extra.equals(""))
			return url;
		return url + (url.indexOf('?') < 0 ? "?" : "&") + extra;
	}

	/**
	 * Reads a link of a page: "action:<index>", "actiongroup:<id>", a web address, or
	 * "actionitems:<id>", which fetches that group and opens its first action.
	 */
	public static UrlAction parseUrl(final Context context, String url) {
		UrlAction action = new UrlAction();
		String lower = url.toLowerCase();
		if (lower.startsWith("action:")) {
			action.type = UrlActionType.ACTION;
			action.value = url.substring(7);
		} else if (lower.startsWith("actiongroup:")) {
			action.type = UrlActionType.ACTIONGROUP;
			action.value = url.substring(12);
		} else if (lower.startsWith("actionitems:")) {
			final String groupId = url.substring(12);
			new Thread(new Runnable() {
				public void run() {
					try {
						final ActionGroup group = new ActionGroup(HttpClient.request(context,
								api(context, "/action/ActionItems") + "&GroupID=" + URLEncoder.encode(groupId), 0, false, false));
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							public void run() {
								if (group.items.size() > 1)
									ActionLauncher.launch(context, (ActionItem) group.items.get(0), new InnerItem(true, group, null));
								else if (group.items.size() == 1)
									ActionLauncher.launch(context, (ActionItem) group.items.get(0), null);
							}
						});
					} catch (Exception e) {
						logError("ZhuiDebug", "actionitems:" + groupId, e);
					}
				}
			}).start();
		} else if (lower.startsWith("reload:")) {
			// "reload:<source>": a content page shows another source of its action in place
			action.reload = true;
			action.url = url.substring(7);
		} else {
			action.external = lower.startsWith("http://") || lower.startsWith("https://");
		}
		return action;
	}

	/** The home screen's content. */
	public static MainState loadHome(Context context) throws Exception {
		return new MainState(HttpClient.request(context, api(context, "/action/Home"), 0, false, false));
	}

	/**
	 * Opens action actionId of zone zid for sourceId, or submits a form to it: a value of params
	 * that names a local file ("file://...") is uploaded first and sent as the upload's id.
	 */
	public static ActionResponse requestAction(Context context, int zid, int actionId, String sourceId,
			String params, ActionItem item, boolean unused) throws Exception {
		StringBuilder query = new StringBuilder();
		String[] pairs = params.split("&");
		for (int i = 0; i < pairs.length; i++) {
			int eq = pairs[i].indexOf('=');
			if (eq < 0)
				continue;
			String value = URLDecoder.decode(pairs[i].substring(eq + 1));
			if (value.startsWith("file://")) {
				JSONObject answer = HttpClient.post(context, api(context, "/action/Upload"), new File(value.substring(7)));
				ApiResponse status = new ApiResponse(answer.optJSONObject("StatusInfo"));
				if (!status.success)
					throw new Exception(status.message);
				value = answer.optString("FileID");
			}
			query.append('&').append(pairs[i].substring(0, eq)).append('=').append(URLEncoder.encode(value));
		}
		String url = UrlHelper.getBaseUrl(context, item.serverId) + "/action/Action." + UrlHelper.extension + "?ZID=" + zid
				+ "&ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId) + UrlHelper.getCommonParams(context) + query;
		return new ActionResponse(HttpClient.request(context, url, item.cacheTime, item.cacheTime > 0, false));
	}

	// app shell: module pages, paged lists, push notices

	/** Module moduleId with the opening action's params ("&Key=value..."). */
	public static ModulePage loadModulePage(Context context, int moduleId, String params) throws Exception {
		return new ModulePage(HttpClient.request(context, api(context, "/action/Module") + "&ModuleID=" + moduleId + "&"
				+ params, 0, false, false));
	}

	/** Page page (of size items) of the list the params name. */
	public static CouponListResult getCouponList(Context context, String params, int page, int size) throws Exception {
		return new CouponListResult(HttpClient.request(context, api(context, "/action/ArticleList") + "&CurrentPage=" + page
				+ "&PageSize=" + size + "&" + params, 0, false, false));
	}

	/** The first notice after notice lastId, or null when there is none. */
	public static ZhuiNoticeInfo checkNew(Context context, long lastId) throws Exception {
		JSONObject answer = HttpClient.request(context, api(context, "/push/CheckNew") + "&LastID=" + lastId, 0, false, false);
		ApiResponse status = new ApiResponse(answer.optJSONObject("StatusInfo"));
		if (!status.success)
			throw new Exception(status.message);
		return answer.optJSONObject("Notice") == null ? null : new ZhuiNoticeInfo(answer.optJSONObject("Notice"));
	}

	// Content pages, detail pages and a post's lists.

	/** A content page: /action/ContentPage with the page's keys; refresh asks past any cache. */
	public static PageData loadPage(Context context, int zid, int actionId, String sourceId, String param, int page,
			int noOptimize, String navId, String refresh, int width, ActionItem item, boolean fresh) throws Exception {
		return new PageData(HttpClient.request(context, pageUrl(context, "/action/ContentPage", zid, actionId, sourceId,
				param, page, noOptimize, navId, refresh, width, item), item.cacheTime, item.cacheTime > 0, fresh));
	}

	/** A detail page (product, post, person): /action/DetailPage, same keys as loadPage. */
	public static PageData loadDetailPage(Context context, int zid, int actionId, String sourceId, String param, int page,
			int noOptimize, String navId, String refresh, int width, ActionItem item, boolean fresh) throws Exception {
		return new PageData(HttpClient.request(context, pageUrl(context, "/action/DetailPage", zid, actionId, sourceId,
				param, page, noOptimize, navId, refresh, width, item), item.cacheTime, item.cacheTime > 0, fresh));
	}

	private static String pageUrl(Context context, String path, int zid, int actionId, String sourceId, String param,
			int page, int noOptimize, String navId, String refresh, int width, ActionItem item) {
		return UrlHelper.getBaseUrl(context, item.serverId) + path + "." + UrlHelper.extension + "?ZID=" + zid
				+ "&ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId) + "&CurrentPage=" + page
				+ "&NoOptimize=" + noOptimize + "&NavID=" + URLEncoder.encode(navId) + "&Refresh="
				+ URLEncoder.encode(refresh) + "&Width=" + width + UrlHelper.getCommonParams(context) + param;
	}

	/** Page page of the post's list listId (comments or reposts). */
	public static WeiboDetailResult getWeiboDetail(Context context, String listId, int page, boolean fresh)
			throws Exception {
		return new WeiboDetailResult(HttpClient.request(context, api(context, "/action/PostList") + "&ListID="
				+ URLEncoder.encode(listId) + "&CurrentPage=" + page + "&PageSize=10", 0, false, fresh));
	}

	// map lists and shake

	/**
	 * Page page of item's list (pageSize 0: the server's default), narrowed by keyword; extraParam
	 * is appended as is.
	 */
	public static ListPageInfo loadList(Context context, ActionItem item, String keyword, int page, int pageSize,
			String extraParam) throws Exception {
		return new ListPageInfo(HttpClient.request(context, api(context, "/action/List") + "&ZID=" + item.zid + "&ActionID="
				+ item.actionId + "&SourceID=" + URLEncoder.encode(item.sourceId) + "&Keyword=" + URLEncoder.encode(keyword)
				+ "&CurrentPage=" + page + "&PageSize=" + pageSize + item.actionParam + extraParam, 0, false, false));
	}

	/** Draws once from the shake of item. */
	public static ShakeResult shake(Context context, ActionItem item) throws Exception {
		return new ShakeResult(HttpClient.request(context,
				api(context, "/action/Shake") + "&SourceID=" + URLEncoder.encode(item.sourceId), 0, false, false));
	}

	// accounts, user centre, personal centre, payment

	public static UserInfoResponse getUserInfo(Context context) throws Exception {
		return new UserInfoResponse(HttpClient.request(context, api(context, "/weshop/user/WsUserInfo"), 0, false, false));
	}

	/** Page page of the personal centre that param names ("&hpUid=<id>"; none: the user's own). */
	public static HomePageResult getHomePage(Context context, String param, int page, int size) throws Exception {
		return new HomePageResult(HttpClient.request(context,
				api(context, "/weshop/user/WsHomePage") + param + "&CurrentPage=" + page + "&PageSize=" + size, 0, false, false));
	}

	/** Follows user userId. */
	public static ImageResult followUser(Context context, long userId) throws Exception {
		return new ImageResult(HttpClient.request(context, api(context, "/weshop/user/WsUserFollow") + "&UserID=" + userId, 0,
				false, false));
	}

	public static void showAlert(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.ok, null).show();
	}

	public static ProgressDialog showProgressDialog(Activity activity, String title, String message, boolean cancelable) {
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}

	// content lists

	/** Removes entry itemId from item's list. */
	public static ApiResponse deleteListItem(Context context, ActionItem item, String itemId) throws Exception {
		return new ApiResponse(HttpClient.request(context, api(context, "/action/ListItemDelete") + "&ZID=" + item.zid
				+ "&ActionID=" + item.actionId + "&SourceID=" + URLEncoder.encode(item.sourceId) + "&ItemID="
				+ URLEncoder.encode(itemId), 0, false, false).optJSONObject("StatusInfo"));
	}

	// web pages and the content page

	/** How the app's site is shown: its home address, the navigator, the hint icon and its items. */
	public static HtmlConfig loadHtmlMode(Context context) throws Exception {
		return new HtmlConfig(HttpClient.request(context, api(context, "/action/HtmlMode"), 0, false, false));
	}

	/** The popup ad shown before a web page, or null when there is none. */
	public static AdvItem loadAdv(Context context) throws Exception {
		JSONObject answer = HttpClient.request(context, api(context, "/action/Adv"), 0, false, false);
		return answer.optJSONObject("Adv") == null ? null : new AdvItem(answer.getJSONObject("Adv"));
	}

	// product page, comments, review

	/** The shop product of param ("&ItemID=<id>"). */
	public static DetailPageData getItemDetail(Context context, String param) throws Exception {
		return new DetailPageData(HttpClient.request(context, api(context, "/weshop/item/WsItemDetail") + param, 0, false, false));
	}

	public static ImageResult addFavorite(Context context, long itemId) throws Exception {
		return new ImageResult(HttpClient.request(context, api(context, "/weshop/user/WsFavoriteAdd") + "&ItemID=" + itemId, 0,
				false, false));
	}

	/** Removes favourite record id. */
	public static ImageResult removeFavorite(Context context, long id) throws Exception {
		return new ImageResult(HttpClient.request(context, api(context, "/weshop/user/WsFavoriteDel") + "&ID=" + id, 0, false,
				false));
	}

	/** Deletes one's own comment. */
	public static ApiResponse deleteComment(Context context, long commentId) throws Exception {
		return new ApiResponse(HttpClient.request(context, api(context, "/weshop/item/WsCommentDel") + "&CommentID="
				+ commentId, 0, false, false).optJSONObject("StatusInfo"));
	}

	/** Page page of the comment list at url. */
	public static CommentListResponse fetchComments(Context context, String url, long page, int size) throws Exception {
		return new CommentListResponse(HttpClient.request(context, url + "&CurrentPage=" + page + "&PageSize=" + size, 0, false,
				false));
	}

	/** Page page of the comments on targetId. */
	public static CommentListResponse fetchCommentList(Context context, long targetId, long page, int size) throws Exception {
		return fetchComments(context, api(context, "/weshop/item/WsCommentList") + "&TargetID=" + targetId, page, size);
	}

	/** Page page of the reviews (list type 222) of targetId. */
	public static CommentListResponse fetchCommentsByType(Context context, long targetId, long page, int size)
			throws Exception {
		return fetchComments(context, api(context, "/weshop/item/WsCommentList") + "&Type=222&TargetID=" + targetId, page, size);
	}

	/**
	 * Posts a comment on targetId of shop shopId (a reply to comment sourceId of user sourceType
	 * when not 0) with the uploaded pictures picIds ("id,id,"); params names the target otherwise.
	 */
	public static CommentSubmitResult submitComment(Context context, long shopId, String content, long sourceId,
			long sourceType, long targetId, String picIds, String params) throws Exception {
		return new CommentSubmitResult(HttpClient.request(context, api(context, "/weshop/item/WsCommentAdd") + "&ShopID=" + shopId
				+ "&Content=" + URLEncoder.encode(content) + "&ReplyID=" + sourceId + "&ReplyUID=" + sourceType + "&TargetID="
				+ targetId + "&PicIds=" + URLEncoder.encode(picIds) + "&" + params, 0, false, false));
	}

	// orders, receivers, areas, nearby shops, friends' posts, messages

	/** Page page of the user's orders in the state filter names ("FilterType=N", 0 = all). */
	public static MyOrderResult getMyOrders(Context context, String filter, int size, int page) throws Exception {
		return new MyOrderResult(HttpClient.request(context, api(context, "/weshop/order/WsMyOrders") + "&" + filter
				+ "&PageSize=" + size + "&CurrentPage=" + page, 0, false, false));
	}

	/** The order param names ("OrderID=<id>"). */
	public static OrderDetailResult getOrderDetail(Context context, String param) throws Exception {
		return new OrderDetailResult(HttpClient.request(context, api(context, "/weshop/order/WsOrderDetail") + "&" + param, 0,
				false, false));
	}

	/** Cancels an order or confirms its receipt, as param says ("Op=...&OrderID=<id>"). */
	public static ApiResponse operateOrder(Context context, String param) throws Exception {
		return new ApiResponse(HttpClient.request(context, api(context, "/weshop/order/WsOrderOperate") + "&" + param, 0,
				false, false).optJSONObject("StatusInfo"));
	}

	/** The parcels of an order and the events of one ("OrderID=<id>[&Parcel=<n>]"). */
	public static LogisticResult getLogistic(Context context, String param) throws Exception {
		return new LogisticResult(HttpClient.request(context, api(context, "/weshop/order/WsOrderLogistic") + "&" + param, 0,
				false, false));
	}

	// shop home, cart, checkout, payment

	public static ShopCartResult getShopCart(Context context) throws Exception {
		return new ShopCartResult(HttpClient.request(context, api(context, "/weshop/order/WsShopCart"), 0, false, false));
	}

	/** The cart as it is to be checked out. */
	public static OrderCartResult getOrderCart(Context context) throws Exception {
		return new OrderCartResult(HttpClient.request(context, api(context, "/weshop/order/WsOrderCart"), 0, false, false));
	}

	/** Sets the quantity of a line of the cart. */
	public static ApiResponse updateCart(Context context, long itemId, long skuId, int num) throws Exception {
		return new ApiResponse(HttpClient.request(context, api(context, "/weshop/order/WsShopCartUpdate") + "&ItemID=" + itemId
				+ "&SkuID=" + skuId + "&Num=" + num, 0, false, false).optJSONObject("StatusInfo"));
	}

	public static ReceiverInfoResponse getReceiverInfo(Context context) throws Exception {
		return new ReceiverInfoResponse(HttpClient.request(context, api(context, "/weshop/user/WsReceiverList"), 0, false, false));
	}

	/** Saves a receiver's fields (made the default when isDefault). */
	public static ApiResponse updateReceiver(Context context, ReceiverInfo r) throws Exception {
		return new ApiResponse(HttpClient.request(context, api(context, "/weshop/user/WsReceiverUpdate") + "&ID=" + r.receiverId
				+ "&Province=" + r.provinceId + "&City=" + r.cityId + "&District=" + r.districtId + "&postCode="
				+ URLEncoder.encode(r.postCode) + "&address=" + URLEncoder.encode(r.address) + "&receiverName="
				+ URLEncoder.encode(r.receiverName) + "&mobileNumber=" + URLEncoder.encode(r.mobileNumber) + "&IsDefault="
				+ r.isDefault, 0, false, false).optJSONObject("StatusInfo"));
	}

	/** The child areas of area code (1: the provinces). */
	public static CityListResponse getCityList(Context context, int code) throws Exception {
		return new CityListResponse(HttpClient.request(context, api(context, "/weshop/user/WsAreaList") + "&Code=" + code, 0,
				false, false));
	}

	/** Page page of the shops near the user in district districtId (0 = all), named like keyword. */
	public static ShopList getShopList(Context context, int districtId, String keyword, int page, int size)
			throws Exception {
		return new ShopList(HttpClient.request(context, api(context, "/weshop/shoploc/WsLocList") + "&DistrictID=" + districtId
				+ "&Keyword=" + URLEncoder.encode(keyword) + "&CurrentPage=" + page + "&PageSize=" + size, 0, false, false));
	}

	public static FriendDynamicResult getFriendDynamics(Context context, int page, int size) throws Exception {
		return new FriendDynamicResult(HttpClient.request(context, api(context, "/weshop/user/WsFriendDynamic") + "&CurrentPage="
				+ page + "&PageSize=" + size, 0, false, false));
	}

	public static MessageHistoryResult getMessageHistory(Context context) throws Exception {
		return new MessageHistoryResult(HttpClient.request(context, api(context, "/weshop/user/WsMessageHistory"), 0, false,
				false));
	}

	/** Prices the order that param names ("ItemID=..&SkuID=..&BuyCount=.."). */
	public static OrderSubmitResult confirmOrder(Context context, String param) throws Exception {
		return new OrderSubmitResult(HttpClient.request(context, api(context, "/weshop/order/WsOrderConfirm") + "&" + param, 0,
				false, false));
	}
}
