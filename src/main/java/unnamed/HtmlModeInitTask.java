/*
 * When run, prepares the html mode activity. It clears lastUrl, takes the home URL from the
 * config, stores the navigator bar and its buttons in the activity, configures the WebView, and
 * loads the home page. The holder gives access to the activity. Each listener and client created
 * here receives this task, so all of them reach the same activity. When the config hides the
 * navigator, the exit button, navigator and separator are hidden and no button listeners are
 * attached.
 */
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

public final class HtmlModeInitTask implements Runnable {

	final HtmlModeHolder host;

	/**
	 * @param holder
	 */
	public HtmlModeInitTask(HtmlModeHolder holder) {
		host = holder;
	}

	@Override
	public final void run() {
		
		this.host.activity.lastUrl = "";
		
		this.host.activity.url = this.host.activity.config.homeUrl;

		// These setters must run before the getters below, which read the same stored views back
		// from the activity.
		HtmlModeActivity.setNavigator(this.host.activity,(LinearLayout) this.host.activity.findViewById(R.id.html_navigator));
		
		HtmlModeActivity.setBackButton(this.host.activity,(ImageView) this.host.activity.findViewById(R.id.html_back));
		
		HtmlModeActivity.setForwardButton(this.host.activity,(ImageView) this.host.activity.findViewById(R.id.html_forward));

		HtmlModeActivity.setSettingButton(this.host.activity,(ImageView) this.host.activity.findViewById(R.id.html_setting));

		HtmlModeActivity.setExitButton(this.host.activity,(ImageView) this.host.activity.findViewById(R.id.html_exit));

		HtmlModeActivity.setDirectSeparator(this.host.activity,(ImageView) this.host.activity.findViewById(R.id.html_direct_separator));

		HtmlModeActivity.setRefreshButton(this.host.activity,(ImageView) this.host.activity.findViewById(R.id.html_refresh));
		
		// The setting button is hidden whichever way the navigator is configured.
		HtmlModeActivity.getSettingButton(this.host.activity).setVisibility(View.GONE);
		
		// With the navigator hidden, the back, forward and refresh buttons get no listeners at
		// all.
		if(this.host.activity.config.showNavigator==false)
		{

			HtmlModeActivity.getExitButton(this.host.activity).setVisibility(View.GONE);
			HtmlModeActivity.getNavigator(this.host.activity).setVisibility(View.GONE);
			HtmlModeActivity.getDirectSeparator(this.host.activity).setVisibility(View.GONE);

		}
		else
		{
			HtmlModeActivity.getBackButton(this.host.activity).setOnClickListener(new HtmlBackClickListener(this));

			HtmlModeActivity.getForwardButton(this.host.activity).setOnClickListener(new HtmlForwardClickListener(this));

			HtmlModeActivity.getRefreshButton(this.host.activity).setOnClickListener(new HtmlRefreshClickListener(this));

			HtmlModeActivity.getExitButton(this.host.activity).setOnClickListener(new HtmlExitClickListener(this));

			// The exit button gets both a click and a touch listener. The navigator bar itself
			// gets only a touch listener.
			HtmlModeActivity.getExitButton(this.host.activity).setOnTouchListener(new HtmlTouchListener(this));
			HtmlModeActivity.getNavigator(this.host.activity).setOnTouchListener(new FloatingViewTouchListener(this));
		}
		// The view is stored on the activity so the listeners and clients created below, which all
		// hold this task, work on the same WebView.
		this.host.activity.webView = (WebView) this.host.activity.findViewById(R.id.html_webView);
		this.host.activity.webView.getSettings().setJavaScriptEnabled(true);
		this.host.activity.webView.getSettings().setSaveFormData(false);
		this.host.activity.webView.getSettings().setSavePassword(false);
		this.host.activity.webView.getSettings().setSupportZoom(false);
		this.host.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		this.host.activity.webView.requestFocus(View.FOCUS_DOWN);
		// Database and DOM storage are enabled so loaded pages can use web storage.
		this.host.activity.webView.getSettings().setDatabaseEnabled(true);

		this.host.activity.webView.getSettings().setDomStorageEnabled(true);

		// The chrome client wraps a plain WebChromeClient together with this task.
		this.host.activity.webView.setWebChromeClient(new HtmlChromeClient(this,new WebChromeClient()));

		this.host.activity.webView.setOnTouchListener(new TouchFocusListener(this));

		this.host.activity.webView.setDownloadListener(new HtmlDownloadListener(this));

		this.host.activity.webView.getSettings().setSupportMultipleWindows(false);
		this.host.activity.webView.getSettings().setUseWideViewPort(true);

		this.host.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

		this.host.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		// Pages in this WebView can call the JavascriptInterface methods through the global name
		// "zhuievent".
		this.host.activity.webView.addJavascriptInterface(new JavascriptInterface(this.host.activity), "zhuievent");

		this.host.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
		
		// Images from the network are not fetched while this setting stays true.
		this.host.activity.webView.getSettings().setBlockNetworkImage(true);
		
		// Loads the URL set from config.homeUrl at the start of run; the same URL is then logged.
		this.host.activity.webView.loadUrl(this.host.activity.url);

		ApiClient.logDebug("ZhuiDebug", this.host.activity.url);
	}
}
