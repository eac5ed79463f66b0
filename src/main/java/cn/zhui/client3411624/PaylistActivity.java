/*
 * Takes the inherited actionItem as params and lists two PaylistItems, with channel ids 1 and 2,
 * through a PaylistAdapter. Pay state is shared through static accessors: the response in
 * payGetResponse, the PayResultHandler made in onCreate, and a progress dialog that
 * dismissProgress closes. onActivityResult answers only PayQueryClient.REQUEST_CODE results that
 * carry data. A "success" answer there ends in a dialog whose button goes to PayDismissListener.
 */
package cn.zhui.client3411624;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import unnamed.ActionItem;
import unnamed.PayDismissListener;
import unnamed.PayGetResponse;
import unnamed.PayQueryClient;
import unnamed.PayResultHandler;
import unnamed.PaylistAdapter;
import unnamed.PaylistItem;

/**
 * Pays the order of the ActionItem it was opened with, through the channel the user picks:
 * 1 the secure payer, 2 the UnionPay plugin. A paid order closes the screen with payResultCodes.success.
 */
public class PaylistActivity extends BaseActivity {
	public ArrayList items = new ArrayList();
	public ActionItem params;
	/**
	 * Holds RESULT_OK as the code for a paid order.
	 */
	public PayResultCodes payResultCodes = new PayResultCodes();
	private PayResultHandler payHandler;
	private ProgressDialog progressDialog;
	private PayGetResponse payGetResponse;

	/** Result codes this screen returns. */
	public static class PayResultCodes {
		public int success = Activity.RESULT_OK;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		params = actionItem;
		payHandler = new PayResultHandler(this);
		updateTitle(getString(R.string.pay_title), null);
		items.add(new PaylistItem(this, getString(R.string.pay_channel_1), 1));
		items.add(new PaylistItem(this, getString(R.string.pay_channel_2), 2));
		ListView list = new ListView(this);
		list.setAdapter(new PaylistAdapter(this, this));
		contentLayout.addView(list,
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	/** The plugin's answer: "success", "fail" or "cancel" under pay_result. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results of other requests are ignored, and so is any result that has no data.
		if (requestCode != PayQueryClient.REQUEST_CODE || data == null)
			return;
		// The literal is the receiver, so a missing pay_result extra counts as not paid. "SUCCESS"
		// passes as well as "success". Anything else gives the not-paid toast, and the screen
		// stays open.
		if ("success".equalsIgnoreCase(data.getStringExtra("pay_result")))
			new AlertDialog.Builder(this).setTitle(R.string.suredialogtitle).setMessage(R.string.pay_success)
					.setPositiveButton(R.string.ok, new PayDismissListener(this)).show();
		else
			Toast.makeText(this, R.string.pay_not_paid, Toast.LENGTH_SHORT).show();
	}

	public void dismissProgress() {
		// Does nothing until setProgressDialog has stored a dialog.
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	public static PayGetResponse getPayGetResponse(PaylistActivity a) {
		return a.payGetResponse;
	}

	public static void setPayGetResponse(PaylistActivity a, PayGetResponse value) {
		a.payGetResponse = value;
	}

	public static PayResultHandler getPaySession(PaylistActivity a) {
		return a.payHandler;
	}

	public static void setProgressDialog(PaylistActivity a, ProgressDialog dialog) {
		a.progressDialog = dialog;
	}
}
