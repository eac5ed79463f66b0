/*
 * The first page of coupons loads on a background CouponPageLoadRunnable at start, and again from
 * page 1 through reloadCoupons. The static accessors give the page state to code outside this
 * class: coupons, currentPage, totalPages, totalCount and loadedResponse. showList redraws the
 * list from that state. Clicks on the redeem button, the load-more footer and the empty row all
 * reach onClick(View), which tells them apart by the view clicked. The detail dialog keeps its
 * coupon in detailCoupon, so its accept and reject buttons know which logId to send.
 */
package cn.zhui.client3411624;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.ActionLauncher;
import unnamed.CouponAcceptTask;
import unnamed.CouponDialogDismissListener;
import unnamed.CouponDrawRunnable;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListAdapter;
import unnamed.CouponListResponse;
import unnamed.CouponPageLoadRunnable;
import unnamed.CouponRedeemClickListener;
import unnamed.CouponRefreshRunnable;
import unnamed.CouponRejectTask;
import unnamed.CouponReloadRunnable;
import unnamed.CouponResultHandler;
import unnamed.DialogDismissListener;
import unnamed.InnerItem;

/**
 * The user's coupons, 20 a page, with the coupons offered to the user after them: redeem a code,
 * open a coupon's action, use it, see its detail, and accept or reject an offered one.
 */
public class MyCouponActivity extends BaseActivity implements View.OnClickListener, DialogInterface.OnClickListener {
	/**
	 * Made in onCreate on the main thread. onRestart and the empty row post their runnables to it.
	 */
	private Handler handler;
	private CouponResultHandler resultHandler;
	private CouponListView listView;
	private TextView headerView;
	private View footerView;
	private View emptyView;
	private View redeemButton;
	private ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
	/**
	 * A 1-based page number. reloadCoupons resets it to 1, and each load-more click advances it by
	 * one.
	 */
	private int currentPage = 1;
	private int totalPages;
	private int totalCount;
	private CouponListResponse loadedResponse;
	private Dialog progressDialog;
	/**
	 * Set by showCouponDetail and read when that dialog's accept or reject button is pressed.
	 */
	private CouponItem detailCoupon;

	/** The list; hasMore: pages after the loaded ones remain. */
	public static class CouponListView extends ListView {
		/**
		 * When false, footer clicks in onClick do nothing. showList also reads it to show or hide
		 * the footer.
		 */
		public boolean hasMore;

		public CouponListView(Context context) {
			super(context);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		resultHandler = new CouponResultHandler(this);
		updateTitle(getString(R.string.my_coupon), null);
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		redeemButton = new Button(this);
		((Button) redeemButton).setText(R.string.coupon_redeem);
		redeemButton.setOnClickListener(this);
		page.addView(redeemButton);
		listView = new CouponListView(this);
		// the count row is the list's first row, so coupon i is at position i + 1
		headerView = new TextView(this);
		// Added as not selectable, so only the coupon rows and not the header react to item
		// clicks.
		listView.addHeaderView(headerView, null, false);
		footerView = row(R.string.load_more);
		// Also not selectable as an item. Its own click listener, set by row, handles load-more.
		listView.addFooterView(footerView, null, false);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		page.addView(listView,
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		emptyView = row(R.string.coupon_empty);
		emptyView.setVisibility(View.GONE);
		page.addView(emptyView);
		contentLayout.addView(page,
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
		new Thread(new CouponPageLoadRunnable(this)).start();
	}

	/**
	 * Builds a text row padded by 16 raw pixels (not dp). The row's clicks come back to
	 * onClick(View), because this activity is its listener.
	 */
	private TextView row(int text) {
		TextView view = new TextView(this);
		view.setText(text);
		view.setPadding(16, 16, 16, 16);
		view.setOnClickListener(this);
		return view;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Each time the screen comes back after being stopped, a CouponReloadRunnable is posted
		// rather than run inline.
		handler.post(new CouponReloadRunnable(this));
	}

	public void onClick(View v) {
		if (v == redeemButton)
			couponDialog(getString(R.string.coupon_key_hint), true);
		else if (v == footerView && listView.hasMore) {
			// The page number is raised before the thread starts, so the new number is in place
			// when the load begins. For example, a click from page 2 asks for page 3.
			currentPage++;
			new Thread(new CouponPageLoadRunnable(this)).start();
		} else if (v == emptyView)
			handler.post(new CouponRefreshRunnable(this));
	}

	/** The code dialog (with a key field), or the dialog of a coupon just redeemed. */
	private void couponDialog(String text, boolean askKey) {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.coupon_dialog);
		((TextView) dialog.findViewById(R.id.coupon_dialog_text)).setText(text);
		EditText key = (EditText) dialog.findViewById(R.id.coupon_dialog_key);
		View ok = dialog.findViewById(R.id.coupon_dialog_ok);
		View cancel = dialog.findViewById(R.id.coupon_dialog_cancel);
		// With a key field, OK hands the typed key and the dialog to CouponRedeemClickListener,
		// and cancel goes to DialogDismissListener. Without one, the key field and cancel are
		// hidden and OK goes to CouponDialogDismissListener.
		if (askKey) {
			ok.setOnClickListener(new CouponRedeemClickListener(this, key, dialog));
			cancel.setOnClickListener(new DialogDismissListener(this, dialog));
		} else {
			key.setVisibility(View.GONE);
			cancel.setVisibility(View.GONE);
			ok.setOnClickListener(new CouponDialogDismissListener(this, dialog));
		}
		dialog.show();
	}

	/** Detail dialog of an offered coupon: accept or reject it. */
	public void onClick(DialogInterface dialog, int which) {
		// showCouponDetail attaches this activity to the buttons only when the coupon's logId is
		// not 0. Each choice runs its task on a new thread.
		if (which == DialogInterface.BUTTON_POSITIVE)
			new Thread(new CouponAcceptTask(this, detailCoupon.logId)).start();
		else if (which == DialogInterface.BUTTON_NEGATIVE)
			new Thread(new CouponRejectTask(this, detailCoupon.logId)).start();
	}

	/**
	 * A linear search by id. The first match wins, and an unknown id gives null.
	 */
	private static CouponItem find(MyCouponActivity a, int id) {
		for (int i = 0; i < a.coupons.size(); i++)
			if (a.coupons.get(i).id == id)
				return a.coupons.get(i);
		return null;
	}

	/** The context the coupon tasks work in: this screen, which the actions they open start from. */
	public static Context getAppContext(MyCouponActivity a) {
		return a;
	}

	public static Handler getHandler(MyCouponActivity a) {
		return a.handler;
	}

	public static Handler getResultHandler(MyCouponActivity a) {
		return a.resultHandler;
	}

	public static CouponListView getListView(MyCouponActivity a) {
		return a.listView;
	}

	public static View getEmptyView(MyCouponActivity a) {
		return a.emptyView;
	}

	public static ArrayList<CouponItem> getCoupons(MyCouponActivity a) {
		return a.coupons;
	}

	public static void setCoupons(MyCouponActivity a, ArrayList coupons) {
		a.coupons = coupons;
	}

	public static int getCurrentPage(MyCouponActivity a) {
		return a.currentPage;
	}

	public static int getTotalPages(MyCouponActivity a) {
		return a.totalPages;
	}

	public static void setTotalPages(MyCouponActivity a, int value) {
		a.totalPages = value;
	}

	public static void setTotalCount(MyCouponActivity a, int value) {
		a.totalCount = value;
	}

	public static CouponListResponse getLoadedResponse(MyCouponActivity a) {
		return a.loadedResponse;
	}

	public static void setLoadedResponse(MyCouponActivity a, CouponListResponse value) {
		a.loadedResponse = value;
	}

	public static Dialog getProgressDialog(MyCouponActivity a) {
		return a.progressDialog;
	}

	/** Draws the list again from the coupons held. */
	public static void showList(MyCouponActivity a) {
		a.headerView.setText(a.getString(R.string.coupon_total, a.totalCount));
		a.footerView.setVisibility(a.listView.hasMore ? View.VISIBLE : View.GONE);
		a.listView.setVisibility(View.VISIBLE);
		a.emptyView.setVisibility(View.GONE);
		// Each call replaces the adapter with a new one over the current coupons, so the whole
		// list is rebuilt.
		a.listView.setAdapter(new CouponListAdapter(a, a, a.coupons));
	}

	/** Loads the list again from its first page. */
	public static void reloadCoupons(MyCouponActivity a) {
		// The page goes back to 1 before loading, so a reload starts from the top whatever page
		// had been reached.
		a.currentPage = 1;
		new Thread(new CouponPageLoadRunnable(a)).start();
	}

	public static void redeemCoupon(MyCouponActivity a, String key) {
		a.progressDialog = ProgressDialog.show(a, "", a.getString(R.string.loading_text));
		new Thread(new CouponDrawRunnable(a, key)).start();
	}

	public static void onCouponDrawn(MyCouponActivity a, CouponItem coupon) {
		a.couponDialog(a.getString(R.string.coupon_drawn, coupon.title), false);
	}

	/** Opens the action where the coupon is used; a coupon without one is used when ordering. */
	public static void useCoupon(MyCouponActivity a, int id) {
		CouponItem coupon = find(a, id);
		// An unknown id and a coupon without an action both end in the toast saying to use the
		// coupon when ordering.
		if (coupon != null && coupon.actionItem != null)
			ActionLauncher.launch(a, coupon.actionItem, (InnerItem) null);
		else
			Toast.makeText(a, R.string.coupon_use_at_order, Toast.LENGTH_SHORT).show();
	}

	public static void showCouponDetail(MyCouponActivity a, int id) {
		CouponItem coupon = find(a, id);
		if (coupon == null)
			return;
		a.detailCoupon = coupon;
		// The message is the note on its own line (if there is one), then the price range, then
		// the condition, then the range label. The label is followed by start-end, or by the
		// no-range text when hasDateRange is false.
		String text = (coupon.note == null ? "" : coupon.note.getText() + "\n")
				+ a.getString(R.string.goods_price, coupon.minValue, coupon.maxValue) + "\n" + coupon.condition + "\n"
				+ a.getString(R.string.coupon_range) + (coupon.hasDateRange ? coupon.startDate + "-" + coupon.endDate
						: a.getString(R.string.coupon_range_none));
		AlertDialog.Builder builder = new AlertDialog.Builder(a).setTitle(coupon.title).setMessage(text);
		// A nonzero logId gets accept and reject, both answered by onClick(DialogInterface). Any
		// other coupon gets a close button with no listener.
		if (coupon.logId != 0)
			builder.setPositiveButton(R.string.coupon_accept, a).setNegativeButton(R.string.coupon_reject, a);
		else
			builder.setPositiveButton(R.string.close_text, null);
		builder.show();
	}
}
