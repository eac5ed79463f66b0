/*
 * Lists the user's receiver addresses and reloads the list when a screen it opened reports a
 * change. setup either shows the response it is given or fetches one on a new thread. show stores
 * the response and sets a new ReceiverAddressAdapter, which is given only the view and the
 * activity; receiverData is what getReceiverData hands out. The add button opens the form with
 * request code 60234, the code onActivityResult checks for.
 */
package cn.zhui.client3411624.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAdapter;
import unnamed.ReceiverInfoResponse;

/**
 * The user's receivers (action 210): a row's "select" returns it to the cart, "edit" opens it;
 * a new one is added below. The list loads again when one was added, changed or made the default.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout implements ActivityResultListener, View.OnClickListener {
	private final Handler handler = new Handler();
	private final ListView listView;
	private BaseActivity activity;
	private ReceiverInfoResponse receiverData;
	private Dialog progressDialog;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new ListView(context);
		// Height 0 with weight 1 makes the list fill what the add button leaves.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		Button add = new Button(context);
		add.setText(R.string.receiver_add);
		add.setOnClickListener(this);
		addView(add, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** data: the list the cart loaded, or null to load it here. */
	public void setup(BaseActivity activity, ReceiverInfoResponse data) {
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		// Needed for onActivityResult to be called.
		activity.addActivityResultListener(this);
		if (data != null)
			show(data);
		else
			load();
	}

	private void show(ReceiverInfoResponse data) {
		receiverData = data;
		listView.setAdapter(new ReceiverAddressAdapter(this, activity));
	}

	private void load() {
		new Thread(new Runnable() {
			public void run() {
				try {
					// The network call runs on the new thread, and the outcome is posted back
					// because views and toasts are used on the handler's thread.
					final ReceiverInfoResponse data = ApiClient.getReceiverInfo(activity);
					handler.post(new Runnable() {
						public void run() {
							if (data.status.success)
								show(data);
							else
								Toast.makeText(activity, data.status.message, Toast.LENGTH_SHORT).show();
						}
					});
				} catch (Exception e) {
					// Only printed, and the list keeps what it shows.
					e.printStackTrace();
				}
			}
		}).start();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 10001 or 10003 for request 60234 reloads the list; any other result leaves it as
		// it is.
		if (requestCode == 60234 && (resultCode == 10001 || resultCode == 10003))
			load();
	}

	/** "Add": the receiver form, for a new one. */
	public void onClick(View v) {
		ActionItem item = new ActionItem();
		// Action type 211 with IsModify false opens the form for a new address.
		item.actionType = 211;
		activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", item)
				.putExtra("IsModify", false), 60234);
	}

	public static ReceiverInfoResponse getReceiverData(WeShopReceiverAddressMgtView v) {
		return v.receiverData;
	}

	public static Dialog getProgressDialog(WeShopReceiverAddressMgtView v) {
		return v.progressDialog;
	}
}
