/*
 * Shows a cart passed to bind: its groups in a list through ShopCartAdapter, its total, and a
 * checkout button that launches the cart's action. When there are no groups or no action, the list
 * and the button are hidden and the empty view is shown instead.
 */
package cn.zhui.client3411624.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.ActionLauncher;
import unnamed.ShopCartAdapter;
import unnamed.ShopCartResult;

/** The user's cart by shop, its total, and the button that checks it out. */
public class WeShopCartView extends LinearLayout implements View.OnClickListener {
	private BaseActivity activity;
	private ShopCartResult cart;

	public WeShopCartView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_cart, this);
	}

	/**
	 * Must run before any click, because onClick reads the activity and cart stored here.
	 */
	public void bind(BaseActivity activity, ShopCartResult cart) {
		this.activity = activity;
		this.cart = cart;
		((ListView) findViewById(R.id.cart_list)).setAdapter(new ShopCartAdapter(this, activity, cart.groups));
		((TextView) findViewById(R.id.cart_total)).setText(cart.total);
		Button checkout = (Button) findViewById(R.id.cart_checkout);
		// The click listener is attached only in the else branch, so onClick never runs with a
		// null action after this bind.
		if (cart.groups.isEmpty() || cart.action == null) {
			findViewById(R.id.cart_list).setVisibility(GONE);
			findViewById(R.id.cart_empty).setVisibility(VISIBLE);
			checkout.setVisibility(GONE);
		} else {
			checkout.setText(cart.action.title);
			checkout.setOnClickListener(this);
		}
	}

	/** Check out. */
	public void onClick(View v) {
		ActionLauncher.launch(activity, cart.action, null);
	}
}
