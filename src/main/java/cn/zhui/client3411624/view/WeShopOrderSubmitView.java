/*
 * Prices and shows a one-item order and lets the user change its quantity and coupon. bind fills
 * the fixed fields, seeds the promotion and coupon amounts, and calls applyResult. applyResult
 * keeps the result, copies its quantity and coupon id into request, rebuilds the breakdown and
 * recomputes total. A click on the quantity opens a dialog with a MyRange and OK and Cancel
 * buttons, and a click on the coupon opens a list of the result's coupons. Those listeners and the
 * pricing code reach the view's state through the static accessors. Each new result comes back
 * through applyResult or showError, and both close progressDialog.
 */
package cn.zhui.client3411624.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.MyRange;
import unnamed.CouponPickListener;
import unnamed.DialogCloseListener;
import unnamed.DialogRangeClickListener;
import unnamed.LoadingDialog;
import unnamed.OrderSubmitAdapter;
import unnamed.OrderSubmitClickListener;
import unnamed.OrderSubmitDismissListener;
import unnamed.OrderSubmitInfo;
import unnamed.OrderSubmitResult;

/**
 * An order of one item before buying: the item, its quantity (picked in a dialog), the coupon
 * (picked from the user's, which prices the order again), the price breakdown with the best
 * promotion, the total, and the order's link.
 */
public class WeShopOrderSubmitView extends LinearLayout implements View.OnClickListener {
	private BaseActivity activity;
	private OrderSubmitResult result;
	/**
	 * Sent with the next pricing; applyResult overwrites both fields with what each result says.
	 */
	private Request request = new Request();
	private TextView quantityText;
	private TextView couponText;
	private TextView totalView;
	private Dialog couponDialog;
	private Dialog progressDialog;
	private Handler handler = new Handler();
	/**
	 * Goods plus freight plus the two discount amounts, as last computed by applyResult or
	 * adjusted through addToTotal and subtractFromTotal.
	 */
	private double total;
	/**
	 * Kept across results. applyResult sets it to 0 when its result has no selected promotion but
	 * never sets a new value; only bind and setPromotionAmount do that. The same holds for
	 * couponAmount.
	 */
	private double promotionAmount;
	private double couponAmount;

	/** What the order is to be priced with next. */
	public static class Request {
		public int quantity;
		public int couponId;
	}

	public WeShopOrderSubmitView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_order_submit, this);
		quantityText = (TextView) findViewById(R.id.submit_quantity);
		couponText = (TextView) findViewById(R.id.submit_coupon);
		totalView = (TextView) findViewById(R.id.submit_total);
	}

	public void bind(BaseActivity activity, OrderSubmitResult result) {
		this.activity = activity;
		// Made before applyResult runs, because applyResult dismisses it.
		progressDialog = LoadingDialog.create(activity);
		((TextView) findViewById(R.id.submit_title)).setText(result.title + " " + result.spec);
		((TextView) findViewById(R.id.submit_price)).setText(result.price.format());
		quantityText.setOnClickListener(this);
		couponText.setOnClickListener(this);
		if (result.action != null) {
			((TextView) findViewById(R.id.submit_link)).setText(result.action.title);
			findViewById(R.id.submit_link).setOnClickListener(new OrderSubmitClickListener(this));
		}
		// The amounts arrive as strings, and parseDouble throws on a null or non-numeric one.
		if (result.promotion.selected != null)
			promotionAmount = Double.parseDouble(result.promotion.selected.amount);
		if (result.coupon != null && result.coupon.selected != null)
			couponAmount = Double.parseDouble(result.coupon.selected.amount);
		// The result field is stored only inside applyResult, and onClick reads it, so clicks need
		// bind to have run.
		applyResult(this, result);
	}

	public void onClick(View v) {
		if (v == quantityText) {
			Dialog dialog = new Dialog(activity);
			dialog.setTitle(R.string.submit_quantity);
			LinearLayout content = new LinearLayout(activity);
			content.setOrientation(VERTICAL);
			MyRange range = new MyRange(activity);
			// The picker cannot go past the item's stock.
			range.setMax(result.stock);
			// Starts at the quantity of the current request.
			MyRange.getInput(range).setText(String.valueOf(request.quantity));
			content.addView(range);
			Button ok = new Button(activity);
			ok.setText(R.string.ok);
			ok.setOnClickListener(new DialogRangeClickListener(this, dialog, range));
			content.addView(ok);
			Button cancel = new Button(activity);
			cancel.setText(R.string.cancel);
			cancel.setOnClickListener(new DialogCloseListener(this, dialog));
			content.addView(cancel);
			dialog.setContentView(content);
			dialog.show();
		} else if (result.coupon != null) {
			ListView list = new ListView(activity);
			list.setAdapter(new OrderSubmitAdapter(this, activity, result.coupon.items));
			list.setOnItemClickListener(new CouponPickListener(this));
			// Kept in a field so getCouponDialog can reach it after it is shown.
			couponDialog = new AlertDialog.Builder(activity).setView(list).show();
		}
	}

	/**
	 * Shows a priced order. The total takes the new goods and freight with the discounts shown so
	 * far; the caller swaps those for the new ones. A discount the new price has none of is gone.
	 */
	public static void applyResult(WeShopOrderSubmitView v, OrderSubmitResult result) {
		v.progressDialog.dismiss();
		v.result = result;
		v.request.quantity = result.quantity;
		// 0 stands for no coupon selected.
		v.request.couponId = result.coupon != null && result.coupon.selected != null ? result.coupon.selected.id : 0;
		// This only clears the amount: a promotion the new result still has keeps the amount that
		// bind or the caller stored.
		if (result.promotion.selected == null)
			v.promotionAmount = 0;
		if (result.coupon == null || result.coupon.selected == null)
			v.couponAmount = 0;
		v.quantityText.setText(String.format(v.activity.getString(R.string.msv_qty_value), result.quantity));
		v.couponText.setText(v.activity.getString(R.string.submit_coupon)
				+ (result.coupon != null && result.coupon.selected != null ? result.coupon.selected.title : ""));
		// Rows in order are goods, freight, then the promotion and the coupon when selected.
		// Amounts are the result's own strings, with goods and freight prefixed by the currency.
		ArrayList rows = new ArrayList();
		rows.add(info(v, v.activity.getString(R.string.submit_goods), result.currency + result.goods));
		rows.add(info(v, v.activity.getString(R.string.freight_label), result.currency + result.freight));
		if (result.promotion.selected != null)
			rows.add(info(v, result.promotion.selected.title, result.promotion.selected.amount));
		if (result.coupon != null && result.coupon.selected != null)
			rows.add(info(v, result.coupon.selected.title, result.coupon.selected.amount));
		LinearLayout breakdown = (LinearLayout) v.findViewById(R.id.submit_breakdown);
		// Cleared so each result replaces the rows instead of adding to them.
		breakdown.removeAllViews();
		for (int i = 0; i < rows.size(); i++) {
			TextView row = new TextView(v.activity);
			row.setText(((OrderSubmitInfo) rows.get(i)).label + "  " + ((OrderSubmitInfo) rows.get(i)).amount);
			breakdown.addView(row);
		}
		// For example, goods "20.00", freight "5.00", a promotion amount of -3 and a coupon amount
		// of 0 give 22.0, shown as the currency followed by 22.00.
		v.total = Double.parseDouble(result.goods) + Double.parseDouble(result.freight) + v.promotionAmount + v.couponAmount;
		v.totalView.setText(getCurrencySymbol(v) + String.format("%.2f", v.total));
	}

	/**
	 * OrderSubmitInfo is constructed with the view passed in, then filled.
	 */
	private static OrderSubmitInfo info(WeShopOrderSubmitView v, String label, String amount) {
		OrderSubmitInfo info = new OrderSubmitInfo(v);
		info.label = label;
		info.amount = amount;
		return info;
	}

	public static void showError(WeShopOrderSubmitView v, BaseActivity activity, String message) {
		// Closes the loading dialog before the error appears, so only the error stays open.
		v.progressDialog.dismiss();
		new AlertDialog.Builder(activity).setTitle(R.string.notice_title).setMessage(message)
				.setPositiveButton(R.string.ok, new OrderSubmitDismissListener(v)).show();
	}

	public static BaseActivity getHostActivity(WeShopOrderSubmitView v) {
		return v.activity;
	}

	public static OrderSubmitResult getOrderInfo(WeShopOrderSubmitView v) {
		return v.result;
	}

	public static Request getOrderRequest(WeShopOrderSubmitView v) {
		return v.request;
	}

	/** The order's own parameters (item, spec, count), as it was opened with. */
	public static String getActionParam(WeShopOrderSubmitView v) {
		return v.activity.actionItem.actionParam;
	}

	public static TextView getQuantityText(WeShopOrderSubmitView v) {
		return v.quantityText;
	}

	public static Dialog getCouponDialog(WeShopOrderSubmitView v) {
		return v.couponDialog;
	}

	public static Dialog getProgressDialog(WeShopOrderSubmitView v) {
		return v.progressDialog;
	}

	public static Handler getHandler(WeShopOrderSubmitView v) {
		return v.handler;
	}

	public static double getTotal(WeShopOrderSubmitView v) {
		return v.total;
	}

	/**
	 * Changes only the field; the shown total stays the same until something sets totalView's
	 * text.
	 */
	public static void addToTotal(WeShopOrderSubmitView v, double amount) {
		v.total += amount;
	}

	public static void subtractFromTotal(WeShopOrderSubmitView v, double amount) {
		v.total -= amount;
	}

	public static TextView getTotalView(WeShopOrderSubmitView v) {
		return v.totalView;
	}

	/**
	 * Reads the current result, so it needs applyResult to have run.
	 */
	public static String getCurrencySymbol(WeShopOrderSubmitView v) {
		return v.result.currency;
	}

	public static double getPromotionAmount(WeShopOrderSubmitView v) {
		return v.promotionAmount;
	}

	public static void setPromotionAmount(WeShopOrderSubmitView v, double amount) {
		v.promotionAmount = amount;
	}

	public static double getCouponAmount(WeShopOrderSubmitView v) {
		return v.couponAmount;
	}

	public static void setCouponAmount(WeShopOrderSubmitView v, double amount) {
		v.couponAmount = amount;
	}
}
