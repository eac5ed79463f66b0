/*
 * Shows an order as a list plus a row of action buttons, and reloads it on demand. bind stores the
 * activity and order, registers an OrderDetailResultListener, makes this page the activity's
 * loadCallback, and draws once. onLoad runs the OrderDetailLoadTask on a new thread. The static
 * accessors give the listeners and the task the page's handler, activity and order, and
 * showOrderDetail posts the redraw back to the handler's thread.
 */
package cn.zhui.client3411624.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.ActionItem;
import unnamed.ListCallback;
import unnamed.OrderDetailActionListener;
import unnamed.OrderDetailCancelListener;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderDetailPaymentListener;
import unnamed.OrderDetailResult;
import unnamed.OrderDetailResultListener;
import unnamed.ShopOrderAdapter;

/**
 * An order: its lines and summary, and a button per action of the order (the second one, pay,
 * through OrderDetailPaymentListener). Reloaded after a payment and after an operation run here.
 */
public class WeShopOrderDetailPage extends LinearLayout implements ListCallback {
	/**
	 * Bound to the looper of the thread that built the view, so posted redraws run on that thread.
	 */
	private final Handler handler = new Handler();
	private final ListView listView;
	private final LinearLayout buttons;
	private BaseActivity hostActivity;
	private OrderDetailResult orderDetail;
	private Runnable loadTask;

	public WeShopOrderDetailPage(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new ListView(context);
		// Height 0 with weight 1 makes the list take all the height the button row leaves.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		buttons = new LinearLayout(context);
		addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void bind(BaseActivity activity, OrderDetailResult detail) {
		hostActivity = activity;
		orderDetail = detail;
		// Each bind makes a new task, and onLoad runs whichever task the last bind made, so onLoad
		// needs bind to have run first.
		loadTask = new OrderDetailLoadTask(this);
		activity.addActivityResultListener(new OrderDetailResultListener(this));
		// From now on the activity calls this page's onLoad; whatever the field held before is
		// replaced.
		activity.loadCallback = this;
		show();
	}

	/** Shows orderDetail; called from the worker thread that loaded it. */
	public void showOrderDetail() {
		// Views may only be changed on the UI thread, so the redraw is posted instead of run on
		// the loading thread.
		handler.post(new Runnable() {
			public void run() {
				show();
			}
		});
	}

	private void show() {
		listView.setAdapter(new ShopOrderAdapter(this, hostActivity, orderDetail));
		// Cleared first so a redraw replaces the buttons instead of adding a second set.
		buttons.removeAllViews();
		for (int i = 0; i < orderDetail.actions.size(); i++) {
			ActionItem item = (ActionItem) orderDetail.actions.get(i);
			Button button = new Button(getContext());
			button.setText(item.title);
			button.setEnabled(item.enabled);
			// Index 1, the second action, always gets the payment listener. The other buttons get
			// a cancel listener when there are two or more actions, and the plain action listener
			// only when there is just one. With three actions, buttons 0 and 2 cancel and 1 pays.
			if (i == 1)
				button.setOnClickListener(new OrderDetailPaymentListener(this));
			else if (orderDetail.actions.size() > 1)
				button.setOnClickListener(new OrderDetailCancelListener(this, item));
			else
				button.setOnClickListener(new OrderDetailActionListener(this, item));
			// Width 0 with weight 1 makes the buttons share the row equally.
			buttons.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public void onLoad() {
		// A Thread can be started only once, so each load makes a new one around the same
		// Runnable.
		new Thread(loadTask).start();
	}

	public static BaseActivity getHostActivity(WeShopOrderDetailPage v) {
		return v.hostActivity;
	}

	public static OrderDetailResult getOrderDetail(WeShopOrderDetailPage v) {
		return v.orderDetail;
	}

	public static void setOrderDetail(WeShopOrderDetailPage v, OrderDetailResult detail) {
		v.orderDetail = detail;
	}

	public static Handler getHandler(WeShopOrderDetailPage v) {
		return v.handler;
	}

	public static Runnable getLoadTask(WeShopOrderDetailPage v) {
		return v.loadTask;
	}

	/**
	 * The dialog is built on the activity passed in, and its OK button gets an
	 * OrderDetailDismissListener for this page.
	 */
	public static void showError(WeShopOrderDetailPage v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
				.setPositiveButton(R.string.ok, new OrderDetailDismissListener(v)).show();
	}
}
