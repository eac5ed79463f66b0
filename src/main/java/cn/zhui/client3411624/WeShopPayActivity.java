/*
 * Builds a list of pay channels from the intent's comma-separated PayTypeList, with a leave button
 * under it. Shared state lives here and is reached through static accessors by the channel
 * listeners and handlers: the pay response, the paying flag, the wait dialog and the download
 * dialog. Both the leave button and the back key go through one exit listener. When the activity
 * restarts while paying is set, the user confirms a web payment so it can be checked. The UnionPay
 * plugin's answer arrives in onActivityResult.
 */
package cn.zhui.client3411624;

import java.io.File;
import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import unnamed.ActionItem;
import unnamed.PayDialogDismissListener;
import unnamed.DownloadClickListener;
import unnamed.DownloadHandler;
import unnamed.PayCheckClickListener;
import unnamed.PayExitDialogListener;
import unnamed.PayGetResponse;
import unnamed.PayItem;
import unnamed.PayItemAdapter;
import unnamed.PayQueryClient;
import unnamed.PayResultHandler2;

/**
 * Pays orders ("TIDs", or the order "TID") by one of the channels of "PayTypeList": 1 the secure
 * payer, 2 the UnionPay plugin, 3 and 4 a web payment (asked about on the way back), 5 the
 * ChinaUMS plugin, offered for download when a web payment has not been started. Leaving or paying
 * opens the done page.
 */
public class WeShopPayActivity extends BaseActivity {
	public int max;
	public int progress;
	public String apkDir;
	public ArrayList payItems = new ArrayList();
	private ProgressDialog downloadDialog;
	private Dialog dialog;
	private PayGetResponse payResponse;
	private boolean paying;
	private Handler handler = new Handler();
	private PayResultHandler2 payHandler;
	private DownloadHandler downloadHandler;
	private PayExitDialogListener exitListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		updateTitle(getString(R.string.pay_title), null);
		apkDir = getCacheDir().getPath();
		payHandler = new PayResultHandler2(this);
		// Bound to the main looper, so messages sent through notifyHandler are handled on the UI
		// thread.
		downloadHandler = new DownloadHandler(this, Looper.getMainLooper());
		exitListener = new PayExitDialogListener(this);
		// String.valueOf turns a missing extra into the text "null" instead of failing; that entry
		// is kept only if a pay_channel_null string exists.
		String[] types = String.valueOf(getIntent().getStringExtra("PayTypeList")).split(",");
		for (int i = 0; i < types.length; i++) {
			// Each trimmed id looks up a string named pay_channel_<id>; for example "1, 3" yields
			// pay_channel_1 and pay_channel_3.
			int text = getResources().getIdentifier("pay_channel_" + types[i].trim(), "string", getPackageName());
			// Ids without such a string are skipped before Integer.parseInt, so an unknown channel
			// is left out of the menu.
			if (text != 0)
				payItems.add(new PayItem(this, getString(text), Integer.parseInt(types[i].trim())));
		}
		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		ListView list = new ListView(this);
		list.setAdapter(new PayItemAdapter(this, this));
		content.addView(list);
		Button leave = new Button(this);
		leave.setText(R.string.pay_leave);
		leave.setOnClickListener(exitListener);
		content.addView(leave);
		contentLayout.addView(content,
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onBackPressed() {
		// The exit listener gets no view here, so its handling must not depend on the clicked
		// view.
		exitListener.onClick(null);
	}

	/** Back from a web payment: asks whether it was made, to check it. */
	@Override
	protected void onRestart() {
		super.onRestart();
		// Only after setPaying has marked a payment in progress. The positive button hands the
		// intent's ResultCode to the check listener, and Cancel just closes the dialog.
		if (paying)
			new AlertDialog.Builder(this).setTitle(R.string.notice_title).setMessage(R.string.pay_check_ask)
					.setPositiveButton(R.string.pay_check_done, new PayCheckClickListener(this, getRequestCode(this)))
					.setNegativeButton(R.string.cancel, null).show();
	}

	/** The UnionPay plugin's answer (channel 2): paid goes on as the secure payer's success does, else it is told. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != PayQueryClient.REQUEST_CODE)
			return;
		// No data, or a pay_result other than "success" in any letter case, counts as not paid and
		// leaves the page open for another try.
		if (data == null || !"success".equalsIgnoreCase(data.getStringExtra("pay_result"))) {
			Toast.makeText(this, R.string.pay_not_paid, Toast.LENGTH_SHORT).show();
			return;
		}
		// A caller that passed ResultCode 60235 gets 60235 back; any other caller gets 1.
		setResult(getRequestCode(this) == 60235 ? 60235 : 1);
		finish();
		ActionItem action = new ActionItem();
		// The done page is a BaseActivity given the buyok flag, the payee id toUID and an action
		// of type 200003, started under request code 60234.
		action.actionType = 200003;
		startActivityForResult(new Intent(getBaseContext(), BaseActivity.class).putExtra("buyok", true)
				.putExtra("toUID", getToUid(this)).putExtra("ActionItem", action), 60234);
	}

	/** Offers the ChinaUMS payment plugin for download. */
	public void showNotice() {
		new AlertDialog.Builder(this).setTitle(R.string.title_notice).setMessage(R.string.umspay_notice)
				.setPositiveButton(R.string.umspay_download, new DownloadClickListener(this))
				.setNegativeButton(R.string.cancel, new PayDialogDismissListener(this)).show();
	}

	/** Closes the wait dialog of a payment, if any. */
	public void dismissDialog() {
		// Does nothing while no wait dialog has been set through setDialog.
		if (dialog != null)
			dialog.dismiss();
	}

	public static void setDialog(WeShopPayActivity a, Dialog dialog) {
		a.dialog = dialog;
	}

	/** A wait dialog titled title, not shown yet. */
	public static Dialog createDialog(WeShopPayActivity a, Context context, String title) {
		// Built on the given context rather than on a, so the caller picks the window it belongs
		// to.
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setTitle(title);
		return dialog;
	}

	public static ProgressDialog getProgressDialog(WeShopPayActivity a) {
		return a.downloadDialog;
	}

	public static void setProgressDialog(WeShopPayActivity a, ProgressDialog dialog) {
		a.downloadDialog = dialog;
	}

	/** The download's state to show: 0 started, 1 progress, 2 done. */
	public static void notifyHandler(WeShopPayActivity a, int what) {
		a.downloadHandler.sendEmptyMessage(what);
	}

	public static void installApk(WeShopPayActivity a, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Hands the file at path to the system installer as a file Uri with the Android package
		// MIME type.
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		a.startActivity(intent);
	}

	public static long getTid(WeShopPayActivity a) {
		return a.getIntent().getLongExtra("TID", 0);
	}

	public static String getTids(WeShopPayActivity a) {
		// Empty rather than null when TIDs is absent, so callers can compare with "".
		return a.getIntent().hasExtra("TIDs") ? a.getIntent().getStringExtra("TIDs") : "";
	}

	public static long getToUid(WeShopPayActivity a) {
		return a.getIntent().getLongExtra("toUID", 0);
	}

	public static int getRequestCode(WeShopPayActivity a) {
		// 0 when the caller passed no ResultCode; both the check dialog and onActivityResult read
		// it.
		return a.getIntent().getIntExtra("ResultCode", 0);
	}

	public static PayGetResponse getPayResponse(WeShopPayActivity a) {
		return a.payResponse;
	}

	public static void setPayResponse(WeShopPayActivity a, PayGetResponse response) {
		a.payResponse = response;
	}

	/** The secure payer's answers come here. */
	public static Handler getAccount(WeShopPayActivity a) {
		return a.payHandler;
	}

	public static boolean isPaying(WeShopPayActivity a) {
		return a.paying;
	}

	public static void setPaying(WeShopPayActivity a, boolean paying) {
		a.paying = paying;
	}

	public static Handler getHandler(WeShopPayActivity a) {
		return a.handler;
	}
}
