/*
 * Inflates the dispute form into the base page's content area and wires its submit and back
 * buttons to listeners. The listeners reach the loading dialog, the message field and the page's
 * action item through the static getters.
 */
package cn.zhui.client3411624;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import unnamed.ActionItem;
import unnamed.ArgueBackListener;
import unnamed.ArgueSubmitListener;
import unnamed.LoadingDialog;

/** A dispute about the order of the ActionItem's actionParam ("OID=<id>"): the buyer's message, sent or not. */
public class WeShopArgueActivity extends BaseActivity {
	private Dialog progressDialog;
	private EditText messageInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getLayoutInflater().inflate(R.layout.weshop_argue, contentLayout);
		progressDialog = LoadingDialog.create(this);
		messageInput = (EditText) findViewById(R.id.argue_message);
		findViewById(R.id.argue_submit).setOnClickListener(new ArgueSubmitListener(this));
		findViewById(R.id.argue_back).setOnClickListener(new ArgueBackListener(this));
	}

	public static Dialog getProgressDialog(WeShopArgueActivity a) {
		return a.progressDialog;
	}

	/**
	 * actionItem is not declared here, so it is inherited from BaseActivity; its actionParam names
	 * the order as "OID=<id>".
	 */
	public static ActionItem getArgueInfo(WeShopArgueActivity a) {
		return a.actionItem;
	}

	public static EditText getMessageInput(WeShopArgueActivity a) {
		return a.messageInput;
	}
}
