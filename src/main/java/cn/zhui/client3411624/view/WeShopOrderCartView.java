/*
 * Checks out the cart. setup shows a progress dialog and loads the cart on a worker thread, then
 * bind, on the UI thread, turns the result's JSON groups into one flat row list. Each seller's
 * lines, which have a name, come before a summary row, whose name is null, and bind fills
 * per-seller maps keyed by group index. updateTotals recomputes every summary and the total from
 * those rows, the selected coupons and the freight added so far; quantity edits and coupon picks
 * both run it. Listeners in other classes use the static accessors for the receiver, freight and
 * the submit parameter strings.
 */
package cn.zhui.client3411624.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CartActionClickListener;
import unnamed.CartCouponItem;
import unnamed.CartDialogDismissListener;
import unnamed.CartSubmitClickListener;
import unnamed.Coupon;
import unnamed.LoadingDialog;
import unnamed.OrderCartAdapter;
import unnamed.OrderCartInfo;
import unnamed.OrderCartItem;
import unnamed.OrderCartResult;
import unnamed.OrderCartSummaryAdapter;
import unnamed.SellerNote;
import unnamed.ReceiverResultListener;
import unnamed.ReceiverSelectClickListener;

/**
 * Checks the cart out: the delivery address (picked or added, which prices the freight again),
 * the lines by seller with their quantities, each seller's delivery, coupon and note, the total,
 * and the submit, which makes the orders and goes on to pay them.
 */
public class WeShopOrderCartView extends LinearLayout implements AdapterView.OnItemClickListener,
		DialogInterface.OnClickListener {
	private BaseActivity activity;
	private OrderCartResult cartInfo;
	/**
	 * Created and shown in setup, dismissed by bind or by the failure path.
	 */
	private Dialog progressDialog;
	private Handler handler = new Handler();
	private TextView receiverNameView;
	private TextView receiverAddressView;
	private View addReceiverView;
	private TextView totalView;
	/**
	 * Flat rows: lines of group 0, summary of group 0, lines of group 1, and so on; a null name
	 * marks a summary.
	 */
	private ArrayList items = new ArrayList();
	private OrderCartAdapter adapter;
	private long receiverId;
	/**
	 * An int, unlike receiverId; setLastReceiverId also zeroes freight.
	 */
	private int lastReceiverId;
	private double goodsTotal;
	private double discount;
	/**
	 * Sum of the fees passed to updateFreight since the last setLastReceiverId; updateTotals adds
	 * it to the total.
	 */
	private double freight;
	private int selectedCouponId = -1;
	/**
	 * Emptied by clearSubmitParams and grown by the append methods; callers decide the text
	 * format.
	 */
	private String sellerCommentParams = "";
	private String couponParams = "";
	// the seller whose options dialog is open
	private int optionsGroup;
	private Dialog optionsDialog;
	/**
	 * Recreated by each showOptionsDialog; saveNote reads it, so saveNote must not run before a
	 * dialog has been opened.
	 */
	private EditText noteInput;
	// by seller (0, 1, ...): the note, the coupon chosen, the delivery options (entry 0 holds the
	// seller id in type), the coupons offered
	public HashMap sellerNotes = new HashMap();
	public HashMap coupons = new HashMap();
	/**
	 * Holds the same per-group option lists as infoMap, in group order.
	 */
	public ArrayList cartGroups = new ArrayList();
	public HashMap infoMap = new HashMap();
	/**
	 * Per group, the coupon choices whose selected flags decide the discount in updateTotals.
	 */
	public HashMap couponMap = new HashMap();

	public WeShopOrderCartView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_order_cart, this);
		receiverNameView = (TextView) findViewById(R.id.order_receiver_name);
		receiverAddressView = (TextView) findViewById(R.id.order_receiver_address);
		addReceiverView = findViewById(R.id.order_receiver_add);
		totalView = (TextView) findViewById(R.id.order_total);
	}

	/** Loads the cart. */
	public void setup(final BaseActivity activity) {
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				// The default text covers a thrown exception; once a response arrives its status
				// message replaces it.
				String message = activity.getString(R.string.tx_data_load_error);
				try {
					final OrderCartResult result = ApiClient.getOrderCart(activity);
					message = result.status.message;
					if (result.status.success) {
						handler.post(new Runnable() {
							public void run() {
								bind(result);
							}
						});
						// Returning skips the failure post; bind dismisses the progress dialog
						// itself.
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Copied into a final local so the inner Runnable can read it.
				final String text = message;
				handler.post(new Runnable() {
					public void run() {
						progressDialog.dismiss();
						showMessage(WeShopOrderCartView.this, activity, text);
					}
				});
			}
		}).start();
	}

	private void bind(OrderCartResult result) {
		progressDialog.dismiss();
		cartInfo = result;
		// Null groups are treated as empty: no rows, and goods total 0.
		JSONArray groups = result.groups == null ? new JSONArray() : result.groups;
		for (int g = 0; g < groups.length(); g++) {
			JSONObject group = groups.optJSONObject(g);
			JSONArray lines = group.optJSONArray("Items");
			int count = 0;
			for (int i = 0; lines != null && i < lines.length(); i++) {
				OrderCartItem line = new OrderCartItem();
				// optString gives "" for a missing key, so every line row has a non-null name,
				// which is what sets it apart from summary rows.
				line.name = lines.optJSONObject(i).optString("Title") + " " + lines.optJSONObject(i).optString("Spec");
				line.price = lines.optJSONObject(i).optDouble("Price", 0);
				// A missing Num counts as quantity 0, like a missing Price as 0.
				line.quantity = lines.optJSONObject(i).optInt("Num");
				line.itemId = lines.optJSONObject(i).optLong("ItemID");
				line.skuId = lines.optJSONObject(i).optLong("SkuID");
				// groupId is the index in the groups array, not the ShopID.
				line.groupId = g;
				items.add(line);
				count += line.quantity;
			}
			OrderCartItem seller = new OrderCartItem();
			seller.remark = group.optString("Name");
			// For lines with Num 2 and 3 the summary starts with quantity 5.
			seller.quantity = count;
			// The server's subtotal text; updateTotals at the end of bind replaces it.
			seller.subtotal = group.optString("Subtotal");
			seller.discount = new OrderCartItem.Discount(group.optString("Discount"));
			seller.hasOptions = true;
			seller.groupId = g;
			seller.tag = group.optString("Tag");
			// tagFlag is 1 only for a non-empty tag.
			seller.tagFlag = seller.tag.equals("") ? 0 : 1;
			items.add(seller);
			ArrayList infos = new ArrayList();
			JSONArray options = group.optJSONArray("Options");
			for (int i = 0; options != null && i < options.length(); i++) {
				OrderCartInfo info = new OrderCartInfo(this);
				info.name = options.optJSONObject(i).optString("Name");
				info.detail = options.optJSONObject(i).optString("Detail");
				// Every option of the group carries the ShopID in type.
				info.type = group.optInt("ShopID");
				infos.add(info);
			}
			cartGroups.add(infos);
			infoMap.put(Integer.valueOf(g), infos);
			ArrayList choices = CartCouponItem.list(group, "Coupons");
			couponMap.put(Integer.valueOf(g), choices);
			SellerNote note = new SellerNote(this);
			note.shopId = group.optInt("ShopID");
			sellerNotes.put(Integer.valueOf(g), note);
			Coupon coupon = new Coupon();
			coupon.shopId = group.optInt("ShopID");
			// If several choices come selected, the last one sets couponId; a type 0 choice stores
			// -1.
			for (int i = 0; i < choices.size(); i++)
				if (((CartCouponItem) choices.get(i)).selected) {
					coupon.selected = true;
					coupon.couponId = ((CartCouponItem) choices.get(i)).type == 0 ? -1 : ((CartCouponItem) choices.get(i)).id;
				}
			coupons.put(Integer.valueOf(g), coupon);
		}
		// Created only after every group's rows are in items.
		adapter = new OrderCartAdapter(this, items, activity);
		((ListView) findViewById(R.id.order_list)).setAdapter(adapter);
		findViewById(R.id.order_submit).setOnClickListener(new CartSubmitClickListener(this));
		if (result.action != null) {
			((TextView) findViewById(R.id.order_link)).setText(result.action.title);
			findViewById(R.id.order_link).setOnClickListener(new CartActionClickListener(this));
		}
		findViewById(R.id.order_receiver).setOnClickListener(new ReceiverSelectClickListener(this));
		// Registered on the activity on every bind.
		ReceiverResultListener receiverListener = new ReceiverResultListener(this);
		activity.addActivityResultListener(receiverListener);
		// Hidden until a receiver is applied.
		receiverNameView.setVisibility(GONE);
		receiverAddressView.setVisibility(GONE);
		// Runs before any freight is priced, so the total first shows goods minus discount.
		updateTotals(this);
		// the default address is shown as a picked one: its freight is priced
		if (result.receiver != null)
			receiverListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", result.receiver));
	}

	/** A line's quantity was typed: the totals follow, and the cart is told; a refusal puts back the standing quantity. */
	public static void changeQuantity(final WeShopOrderCartView v, final OrderCartItem line, final int standing) {
		// The caller has already set line.quantity; the totals show the new value before the
		// server answers.
		updateTotals(v);
		v.adapter.notifyDataSetChanged();
		new Thread(new Runnable() {
			public void run() {
				try {
					final ApiResponse status = ApiClient.updateCart(v.activity, line.itemId, line.skuId, line.quantity);
					// Only a refusal from the server restores standing and redraws, on the UI
					// thread.
					if (!status.success)
						v.handler.post(new Runnable() {
							public void run() {
								line.quantity = standing;
								updateTotals(v);
								v.adapter.notifyDataSetChanged();
								showMessage(v, v.activity, status.message);
							}
						});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/** Goods, discount and each seller's count and subtotal from the lines and coupons chosen. */
	private static void updateTotals(WeShopOrderCartView v) {
		v.goodsTotal = 0;
		v.discount = 0;
		for (int i = 0; i < v.items.size(); i++) {
			OrderCartItem item = (OrderCartItem) v.items.get(i);
			// Line rows are skipped; each summary row gathers its group's lines itself.
			if (item.name != null)
				continue;
			double subtotal = 0;
			// The summary's count is rebuilt from its lines every time.
			item.quantity = 0;
			for (int j = 0; j < v.items.size(); j++) {
				OrderCartItem line = (OrderCartItem) v.items.get(j);
				if (line.name != null && line.groupId == item.groupId) {
					subtotal += line.price * line.quantity;
					item.quantity += line.quantity;
				}
			}
			item.subtotal = v.cartInfo.currency + String.format("%.2f", subtotal);
			v.goodsTotal += subtotal;
			ArrayList choices = (ArrayList) v.couponMap.get(Integer.valueOf(item.groupId));
			for (int j = 0; j < choices.size(); j++)
				if (((CartCouponItem) choices.get(j)).selected && ((CartCouponItem) choices.get(j)).type != 0)
					v.discount += Double.parseDouble(((CartCouponItem) choices.get(j)).amount.value);
		}
		// Goods minus discount plus freight: 22.00 − 5.00 + 8.00 shows 25.00 after the prefix.
		v.totalView.setText(getTotalPrefix(v) + String.format("%.2f", v.goodsTotal - v.discount + v.freight));
	}

	/** The options of a seller: delivery, the coupons to choose from, and the note to the seller. */
	public static void showOptionsDialog(WeShopOrderCartView v, int groupId, List infos, ArrayList coupons) {
		// Remembered so onItemClick and saveNote act on this seller.
		v.optionsGroup = groupId;
		LinearLayout content = new LinearLayout(v.activity);
		content.setOrientation(VERTICAL);
		LinearLayout options = new LinearLayout(v.activity);
		options.setOrientation(VERTICAL);
		v.fillOptionsLayout(infos, options);
		content.addView(options);
		ListView choices = new ListView(v.activity);
		choices.setAdapter(new OrderCartSummaryAdapter(v, v.activity, coupons));
		// This view handles the coupon taps through onItemClick.
		choices.setOnItemClickListener(v);
		content.addView(choices);
		v.noteInput = new EditText(v.activity);
		v.noteInput.setHint(R.string.order_note_hint);
		// Prefilled with the note saved earlier for this seller.
		v.noteInput.setText(((SellerNote) v.sellerNotes.get(Integer.valueOf(groupId))).remark);
		content.addView(v.noteInput);
		// OK calls this view's onClick.
		v.optionsDialog = new AlertDialog.Builder(v.activity).setView(content).setPositiveButton(R.string.ok, v).show();
	}

	/** A coupon chosen in the options dialog. */
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Saved first, because the dialog is dismissed below without OK and the typed note would
		// otherwise be lost.
		saveNote();
		ArrayList choices = (ArrayList) couponMap.get(Integer.valueOf(optionsGroup));
		for (int i = 0; i < choices.size(); i++)
			((CartCouponItem) choices.get(i)).selected = i == position;
		CartCouponItem chosen = (CartCouponItem) choices.get(position);
		Coupon coupon = (Coupon) coupons.get(Integer.valueOf(optionsGroup));
		coupon.selected = true;
		// A choice of type 0 is stored as -1.
		coupon.couponId = chosen.type == 0 ? -1 : chosen.id;
		optionsDialog.dismiss();
		updateTotals(this);
		adapter.notifyDataSetChanged();
	}

	/** The options dialog's OK. */
	public void onClick(DialogInterface dialog, int which) {
		saveNote();
		adapter.notifyDataSetChanged();
	}

	/** The note typed for the seller of the options dialog, shown on the seller's row. */
	private void saveNote() {
		SellerNote note = (SellerNote) sellerNotes.get(Integer.valueOf(optionsGroup));
		note.remark = noteInput.getText().toString().trim();
		for (int i = 0; i < items.size(); i++) {
			OrderCartItem item = (OrderCartItem) items.get(i);
			// Only the seller's summary row carries the note; bind makes one such row per group.
			if (item.name == null && item.groupId == optionsGroup) {
				item.note = note.remark;
				item.noteFlag = note.remark.equals("") ? 0 : 1;
			}
		}
	}

	/** One line "name detail" per delivery option. */
	public void fillOptionsLayout(List infos, LinearLayout layout) {
		// Cleared so the layout shows only these options.
		layout.removeAllViews();
		for (int i = 0; i < infos.size(); i++) {
			TextView option = new TextView(activity);
			option.setText(((OrderCartInfo) infos.get(i)).name + " " + ((OrderCartInfo) infos.get(i)).detail);
			layout.addView(option);
		}
	}

	public static void showMessage(WeShopOrderCartView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.notice_title).setMessage(message)
				.setPositiveButton(R.string.ok, new CartDialogDismissListener(v)).show();
	}

	public static BaseActivity getActivity(WeShopOrderCartView v) {
		return v.activity;
	}

	public static OrderCartResult getCartInfo(WeShopOrderCartView v) {
		return v.cartInfo;
	}

	public static Dialog getProgressDialog(WeShopOrderCartView v) {
		return v.progressDialog;
	}

	public static Handler getHandler(WeShopOrderCartView v) {
		return v.handler;
	}

	public static String getCartId(WeShopOrderCartView v) {
		return v.cartInfo.cartId;
	}

	public static long getReceiverId(WeShopOrderCartView v) {
		return v.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView v, long id) {
		v.receiverId = id;
	}

	public static int getLastReceiverId(WeShopOrderCartView v) {
		return v.lastReceiverId;
	}

	/** The receiver the freight is priced for next: the freight priced before no longer holds. */
	public static void setLastReceiverId(WeShopOrderCartView v, int id) {
		v.lastReceiverId = id;
		v.freight = 0;
	}

	public static void clearSubmitParams(WeShopOrderCartView v) {
		v.sellerCommentParams = "";
		v.couponParams = "";
	}

	public static void appendSellerComment(WeShopOrderCartView v, String param) {
		v.sellerCommentParams += param;
	}

	public static void appendCouponParam(WeShopOrderCartView v, String param) {
		v.couponParams += param;
	}

	public static String getSellerCommentParams(WeShopOrderCartView v) {
		return v.sellerCommentParams;
	}

	public static String getCouponParams(WeShopOrderCartView v) {
		return v.couponParams;
	}

	public static TextView getReceiverNameView(WeShopOrderCartView v) {
		return v.receiverNameView;
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView v) {
		return v.receiverAddressView;
	}

	public static View getAddReceiverView(WeShopOrderCartView v) {
		return v.addReceiverView;
	}

	public static OrderCartAdapter getAdapter(WeShopOrderCartView v) {
		return v.adapter;
	}

	/** Adds a seller's freight. */
	public static void updateFreight(WeShopOrderCartView v, double fee) {
		// Accumulates without redrawing totalView; the shown total changes only when updateTotals
		// runs or a caller writes getTotalView.
		v.freight += fee;
	}

	public static TextView getTotalView(WeShopOrderCartView v) {
		return v.totalView;
	}

	public static String getTotalPrefix(WeShopOrderCartView v) {
		// cartInfo is null until bind, so this must not be called before the cart loads.
		return v.activity.getString(R.string.order_total) + v.cartInfo.currency;
	}

	public static double getGoodsTotal(WeShopOrderCartView v) {
		return v.goodsTotal;
	}

	public static double getDiscount(WeShopOrderCartView v) {
		return v.discount;
	}

	public static double getFreight(WeShopOrderCartView v) {
		return v.freight;
	}

	public static String getCurrencySymbol(WeShopOrderCartView v) {
		return v.cartInfo.currency;
	}

	public static void setSelectedCouponId(WeShopOrderCartView v, int id) {
		v.selectedCouponId = id;
	}
}
