/*
 * Shows one saved receiver address with a modify button and a make-default button, and passes a
 * successful modify back to the screen that opened it. setup adds the address lines and the
 * buttons, then registers this view for activity results. The button listeners reach the activity,
 * the address, the progress dialog and the handler through the static accessors.
 */
package cn.zhui.client3411624.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.ActivityResultListener;
import unnamed.AddressMakeDefaultClickListener;
import unnamed.AddressModifyClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/** One receiver (action 200004): modify it, or make it the default. */
public class WeShopReceiverAddressDetailView extends LinearLayout implements ActivityResultListener {
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private ReceiverInfo receiverInfo;
	private Dialog progressDialog;

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setup(BaseActivity activity, ReceiverInfo info) {
		this.activity = activity;
		receiverInfo = info;
		progressDialog = LoadingDialog.create(activity);
		// Four lines in order: detail, full address, postcode, then the default marker or an empty
		// line.
		for (String line : new String[] { info.detail, info.fullAddress, info.postCode,
				info.isDefault ? activity.getString(R.string.receiver_is_default) : "" }) {
			TextView text = new TextView(activity);
			text.setText(line);
			text.setPadding(16, 10, 16, 10);
			addView(text);
		}
		Button modify = new Button(activity);
		modify.setText(R.string.receiver_modify);
		modify.setOnClickListener(new AddressModifyClickListener(this));
		addView(modify);
		Button makeDefault = new Button(activity);
		makeDefault.setText(R.string.receiver_set_default);
		makeDefault.setOnClickListener(new AddressMakeDefaultClickListener(this));
		addView(makeDefault);
		// Without this, the activity would not deliver results to onActivityResult.
		activity.addActivityResultListener(this);
	}

	/** Modified: back to the list, which shows it again. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 60234 with result 10001 is passed on unchanged. The address list reloads on that
		// same pair, so it shows the change.
		if (requestCode == 60234 && resultCode == 10001) {
			activity.setResult(10001, data);
			activity.finish();
		}
	}

	public static BaseActivity getBaseActivity(WeShopReceiverAddressDetailView v) {
		return v.activity;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView v) {
		return v.receiverInfo;
	}

	public static Dialog getProgressDialog(WeShopReceiverAddressDetailView v) {
		return v.progressDialog;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView v) {
		return v.handler;
	}

	public static void showError(WeShopReceiverAddressDetailView v, BaseActivity activity, String message) {
		// The OK button has no listener, so it only closes the dialog.
		new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message).setPositiveButton(R.string.ok, null)
				.show();
	}
}
