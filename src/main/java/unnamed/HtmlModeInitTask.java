package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3411624.HtmlModeActivity;
import cn.zhui.client3411624.JavascriptInterface;
import cn.zhui.client3411624.R;

/**
 * Sets up the navigator buttons and the web view of the html mode page
 */

final class HtmlModeInitTask implements Runnable {

	final HtmlModeHolder ThisClass;

	/**
	 * @param holder
	 */
	HtmlModeInitTask(HtmlModeHolder holder) {
		ThisClass = holder;
	}

	@Override
	public final void run() {
		
		this.ThisClass.activity.lastUrl = "";
		
		this.ThisClass.activity.url = this.ThisClass.activity.config.homeUrl;

		HtmlModeActivity.setNavigator(this.ThisClass.activity,(LinearLayout) this.ThisClass.activity.findViewById(R.id.html_navigator));
		
		HtmlModeActivity.setBackButton(this.ThisClass.activity,(ImageView) this.ThisClass.activity.findViewById(R.id.html_back));
		
		HtmlModeActivity.setForwardButton(this.ThisClass.activity,(ImageView) this.ThisClass.activity.findViewById(R.id.html_forward));

		HtmlModeActivity.setSettingButton(this.ThisClass.activity,(ImageView) this.ThisClass.activity.findViewById(R.id.html_setting));

		HtmlModeActivity.setExitButton(this.ThisClass.activity,(ImageView) this.ThisClass.activity.findViewById(R.id.html_exit));

		HtmlModeActivity.setDirectSeparator(this.ThisClass.activity,(ImageView) this.ThisClass.activity.findViewById(R.id.html_direct_separator));

		HtmlModeActivity.setRefreshButton(this.ThisClass.activity,(ImageView) this.ThisClass.activity.findViewById(R.id.html_refresh));
		
		HtmlModeActivity.getSettingButton(this.ThisClass.activity).setVisibility(View.GONE);
		
		if(this.ThisClass.activity.config.showNavigator==false)
		{

			HtmlModeActivity.getExitButton(this.ThisClass.activity).setVisibility(View.GONE);
			HtmlModeActivity.getNavigator(this.ThisClass.activity).setVisibility(View.GONE);
			HtmlModeActivity.getDirectSeparator(this.ThisClass.activity).setVisibility(View.GONE);

		}
		else
		{
			HtmlModeActivity.getBackButton(this.ThisClass.activity).setOnClickListener(new HtmlBackClickListener(this));

			HtmlModeActivity.getForwardButton(this.ThisClass.activity).setOnClickListener(new HtmlForwardClickListener(this));

			HtmlModeActivity.getRefreshButton(this.ThisClass.activity).setOnClickListener(new HtmlRefreshClickListener(this));

			HtmlModeActivity.getExitButton(this.ThisClass.activity).setOnClickListener(new HtmlExitClickListener(this));

			HtmlModeActivity.getExitButton(this.ThisClass.activity).setOnTouchListener(new HtmlTouchListener(this));
			HtmlModeActivity.getNavigator(this.ThisClass.activity).setOnTouchListener(new FloatingViewTouchListener(this));
		}
		this.ThisClass.activity.webView = (WebView) this.ThisClass.activity.findViewById(R.id.html_webView);
		this.ThisClass.activity.webView.getSettings().setJavaScriptEnabled(true);
		this.ThisClass.activity.webView.getSettings().setSaveFormData(false);
		this.ThisClass.activity.webView.getSettings().setSavePassword(false);
		this.ThisClass.activity.webView.getSettings().setSupportZoom(false);
		this.ThisClass.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		this.ThisClass.activity.webView.requestFocus(View.FOCUS_DOWN);
		this.ThisClass.activity.webView.getSettings().setDatabaseEnabled(true);

		this.ThisClass.activity.webView.getSettings().setDomStorageEnabled(true);

		this.ThisClass.activity.webView.setWebChromeClient(new HtmlChromeClient(this,new WebChromeClient()));

		this.ThisClass.activity.webView.setOnTouchListener(new TouchFocusListener(this));

		this.ThisClass.activity.webView.setDownloadListener(new HtmlDownloadListener(this));

		this.ThisClass.activity.webView.getSettings().setSupportMultipleWindows(false);
		this.ThisClass.activity.webView.getSettings().setUseWideViewPort(true);

		this.ThisClass.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

		this.ThisClass.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		this.ThisClass.activity.webView.addJavascriptInterface(new JavascriptInterface(this.ThisClass.activity), "zhuievent");

		this.ThisClass.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
		
		this.ThisClass.activity.webView.getSettings().setBlockNetworkImage(true);
		
		this.ThisClass.activity.webView.loadUrl(this.ThisClass.activity.url);

		ApiClient.logDebug("ZhuiDebug", this.ThisClass.activity.url);
	}
}
