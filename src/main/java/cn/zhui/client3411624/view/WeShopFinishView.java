/*
 * Shows the end of a purchase from a fixed layout: bind sets the paid or unpaid text and wires the
 * home, orders and contact buttons, whose listeners each get this view and read the activity back
 * through getActivity.
 */
package cn.zhui.client3411624.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.OpenMainClickListener;
import unnamed.SendToUserClickListener;
import unnamed.ShowAllClickListener;

/** After buying: paid or only ordered, back to the home screen, or a message to the seller. */
public class WeShopFinishView extends LinearLayout {
	private BaseActivity activity;

	public WeShopFinishView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_finish, this);
	}

	public void bind(BaseActivity activity, boolean paid, long sellerId) {
		// Stored before the listeners are attached, since they read it later through getActivity.
		this.activity = activity;
		((TextView) findViewById(R.id.finish_text)).setText(paid ? R.string.finish_paid : R.string.finish_unpaid);
		findViewById(R.id.finish_home).setOnClickListener(new OpenMainClickListener(this));
		findViewById(R.id.finish_orders).setOnClickListener(new ShowAllClickListener(this));
		// A seller id of 0 or less hides the contact button instead of wiring it.
		if (sellerId > 0)
			findViewById(R.id.finish_contact).setOnClickListener(new SendToUserClickListener(this, sellerId));
		else
			findViewById(R.id.finish_contact).setVisibility(GONE);
	}

	public static BaseActivity getActivity(WeShopFinishView v) {
		return v.activity;
	}
}
