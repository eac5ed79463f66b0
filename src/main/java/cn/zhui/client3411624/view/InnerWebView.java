package cn.zhui.client3411624.view;

import java.util.Stack;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import unnamed.InnerWebDownloadListener;
import unnamed.InnerWebChromeClient;
import unnamed.InnerWebViewClient;

/**
 * A web page inside the app: its links to the app's actions open them, a Taobao promotion opens
 * in the Taobao app, its file fields, alerts, downloads and location requests are answered by
 * the app. The activity showing it hands the picked file back through onActivityResult.
 */
public class InnerWebView extends WebView {
	public Activity context;
	public Handler mHandler = new Handler();
	public Stack historyback = new Stack();
	public String OrgTitle = "";
	public ValueCallback mUploadMessage;

	public InnerWebView(Activity context) {
		super(context);
		this.context = context;
		// its client keeps the page's cookies when a page is finished
		CookieSyncManager.createInstance(context);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setGeolocationEnabled(true);
		setWebViewClient(new InnerWebViewClient(this));
		setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
		setDownloadListener(new InnerWebDownloadListener(this));
	}

	/** The file picked for the page's file field (request code 1), or none. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != 1 || mUploadMessage == null)
			return;
		mUploadMessage.onReceiveValue(resultCode != Activity.RESULT_OK || data == null ? null : data.getData());
		mUploadMessage = null;
	}
}
