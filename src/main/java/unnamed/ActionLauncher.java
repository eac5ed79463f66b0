package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client3411624.MediaPlayerActivity;
import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.MyCouponActivity;
import cn.zhui.client3411624.PaylistActivity;
import cn.zhui.client3411624.HtmlModeActivity;
import cn.zhui.client3411624.PhoneGap;
import cn.zhui.client3411624.ShareActivity;
import cn.zhui.client3411624.WeShopArgueActivity;
import cn.zhui.client3411624.component.LayoutRelative;
import cn.zhui.client3411624.view.CListGMapView;

/**
 * Opens an ActionItem: picks the launch task by its action type. A page opens as a new
 * BaseActivity (for a result when started from an activity), or inline when a container is given.
 */
public final class ActionLauncher {

	public static void launch(Context context, ActionItem item, InnerItem innerItem) {
		open(context, item, "", innerItem, null, null);
	}

	/** Opens item with param appended to its own parameters. */
	public static void launchWithParam(Activity activity, ActionItem item, String param, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		open(activity, item, param, null, container, layoutParams);
	}

	private static void open(Context context, ActionItem item, String param, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		int mode = container != null ? -1 : (context instanceof Activity ? 1 : 0);
		switch (item.actionType) {
		case 200001: // the login page, as ImageUtils.checkLogin opens it
			openPage(context, item, BaseActivity.class, null);
			break;
		case 20: // module page of item.moduleId
			new ActionLoadTask(context, item, param, mode, innerItem, container, layoutParams).execute();
			break;
		case 21: // paged list
			new CouponListTask(context, item, mode, innerItem, container, layoutParams).execute();
			break;
		case 30: // a list of titles (CListView)
			openPage(context, item, BaseActivity.class, "CListView");
			break;
		case 32: // a list as a grid of pictures (CListGridView)
			openPage(context, item, BaseActivity.class, "CListGridView");
			break;
		case 33: // a list as a grid of cards (CListGridImgTxtView)
			openPage(context, item, BaseActivity.class, "CListGridImgTxtView");
			break;
		case 34: // a list as banners to slide through (CListGalleryView)
			openPage(context, item, BaseActivity.class, "CListGalleryView");
			break;
		case 35: // a list in rows as wide as the screen (CListFullView)
			openPage(context, item, BaseActivity.class, "CListFullView");
			break;
		case 31: // play the media file of the item's sourceId
			context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("ActionItem", item));
			break;
		case 71: // the places of a list on a Baidu map (CListMapView)
			openPage(context, item, BaseActivity.class, "CListMapView");
			break;
		case 72: // the places of a list on a Google map
			openPage(context, item, CListGMapView.class, null);
			break;
		case 73: // shake to draw (CShakeView)
			openPage(context, item, BaseActivity.class, "CShakeView");
			break;
		case 260: // user centre, login required; param "1"/"0": its options list hides the account entry
			new UserInfoLoadTask(context, item, param, mode, innerItem, container, layoutParams).execute();
			break;
		case 200009: // personal centre of the user of actionParam "&hpUid=<id>" (none: one's own)
			new HomePageLoadTask(context, item, mode, innerItem, container, layoutParams).execute();
			break;
		case 271: // my coupons
			context.startActivity(new Intent(context, MyCouponActivity.class).putExtra("ActionItem", item));
			break;
		case 272: // pay the order the item names (ZID, ActionID, SourceID)
			Intent pay = new Intent(context, PaylistActivity.class).putExtra("ActionItem", item);
			if (mode == 1)
				((Activity) context).startActivityForResult(pay, 60234);
			else
				context.startActivity(pay);
			break;
		case 50: // a content page; item.viewType picks article (0), product (2), post (3) or person (301)
			new ContentOpenTask(context, item, param, mode, innerItem, container, layoutParams).execute();
			break;
		case 51: // a web page (actionParam its address), after the popup ad when one is due
			context.startActivity(new Intent(context, PhoneGap.class).putExtra("ActionItem", item).putExtra("url",
					ApiClient.getImageUrl(context, item.actionParam, 0, 0)));
			break;
		case 52: // the app's site
			context.startActivity(new Intent(context, HtmlModeActivity.class).putExtra("ActionItem", item));
			break;
		case 106: // a shop product's page (WeShopDetailPageView), actionParam "&ItemID=<id>", iconUrl its cover
			openPage(context, item, BaseActivity.class, "WeShopDetail");
			break;
		case 107: // a product's comments (WeShopCommentListView), "&Type=<0, or 222: reviews>&ShopID=<id>&TargetID=<item>"
			openPage(context, item, BaseActivity.class, "WeShopCommentList");
			break;
		case 108: // writing a review (WeShopEvaluationView): of a product (commentMode, "ItemID=<id>"), or of an order ("DetailID=<id>")
			Intent review = new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("WeShopEvaluation", true);
			if (mode == 1)
				((Activity) context).startActivityForResult(review, 60234);
			else
				context.startActivity(review);
			break;
		case 109: // sharing the item's title
			context.startActivity(new Intent(context, ShareActivity.class).putExtra("ActionItem", item).putExtra("Title", item.title));
			break;
		case 232: // my orders in the state actionParam names ("FilterType=N")
			new NetworkTask(context, item, mode, innerItem, container, layoutParams).execute();
			break;
		case 120: // shops near the user
			new ShopListLoadTask(context, item, mode, new java.util.ArrayList(), 1, innerItem, container, layoutParams).execute();
			break;
		case 121: // an order's detail ("OrderID=<id>")
			new OrderDetailTask(context, item, mode, innerItem, container, layoutParams).execute();
			break;
		case 122: // an order's parcels and shipping ("OrderID=<id>")
			new LogisticTask(context, item, mode, innerItem, container, layoutParams).execute();
			break;
		case 123: // friends' posts
			new FriendDynamicLoadTask(context, item, mode, innerItem, container, layoutParams).execute();
			break;
		case 124: // an order operation ("Op=Cancel|Receive&OrderID=<id>")
			new OrderOperateTask(context, item, param).execute();
			break;
		case 210: // my receivers (the page loads them)
		case 241: // my messages
			openPage(context, item, BaseActivity.class, null);
			break;
		case 10: // a web address (actionParam: a web payment) opens as a web page; else the bound app's form
			if (item.actionParam.startsWith("/") || item.actionParam.startsWith("http")) {
				item.actionType = 51;
				open(context, item, param, innerItem, container, layoutParams);
			} else
				new ActionLaunchTask(context, item, param, 0, mode, innerItem, container, layoutParams).execute();
			break;
		case 200010: // a product's shop ("&shopId=<id>")
		case 110: // a shop's home, actionParam "ShopID=<id>"
			new ShopHomeTask(context, item, mode, innerItem, container, layoutParams).execute();
			break;
		case 111: // pay an order, actionParam "TID=<id>" (or "toUID=<seller>"), by its PayTypeList
			new PayTask(context, item).execute();
			break;
		case 112: // check the cart out (WeShopOrderCartView loads it)
			openPage(context, item, BaseActivity.class, "WeShopOrderCartView");
			break;
		case 113: // dispute an order, actionParam "OID=<id>"
			Intent argue = new Intent(context, WeShopArgueActivity.class).putExtra("ActionItem", item);
			if (mode == 1)
				((Activity) context).startActivityForResult(argue, 60234);
			else
				context.startActivity(argue);
			break;
		case 230: // buy now: the order of actionParam "ItemID=..&SkuID=..&BuyCount=.." priced first
			new OrderSubmitTask(context, item, mode, innerItem, container, layoutParams).execute();
			break;
		case 240: // a message to the user of actionParam "&toUID=<id>"
			new SendToUserTask(context, item, mode, innerItem, container, layoutParams).execute();
			break;
		case 250: // the cart
			new ShopCartTask(context, item, mode, innerItem, container, layoutParams).execute();
			break;
		default:
			new ActionLaunchTask(context, item, param, 0, mode, innerItem, container, layoutParams).execute();
		}
	}

	/** Opens a page that loads its own content; BaseActivity builds it from the payload flag. */
	private static void openPage(Context context, ActionItem item, Class screen, String payload) {
		Intent intent = new Intent(context, screen);
		intent.putExtra("ActionItem", item);
		if (payload != null)
			intent.putExtra(payload, true);
		if (!item.keepHistory)
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Shows a server result on the UI thread: a toast of message, or, when the result carries
	 * actions, the dialog activity for its first action.
	 */
	public static void showMessage(Activity activity, String message, ApiResponse response) {
		activity.runOnUiThread(new ShowResultRunnable(response, activity, message));
	}
}
