/*
 * Drives a content web view. It keeps the view's own back and forward history stacks, re-enables
 * images and updates the forward icon when a page finishes, and reports load errors through the
 * view's handler. For each clicked URL it decides whether to reload content, launch an action or
 * let the WebView load it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.ContentShowView;

public final class WebPageClient extends WebViewClient {
	final ContentShowView view;
	private PageData pageData;

	public WebPageClient(ContentShowView v, PageData data) {
		view = v;
		pageData = data;
	}

	@Override
	public void onReceivedSslError(WebView webView,
			SslErrorHandler handler, SslError error) {
		// Any certificate error cancels the load.
		handler.cancel();
	}
	
	@Override
	public void onReceivedError(WebView webView, int errorCode,
			String description, String failingUrl) {
		view.mHandler.post(new ErrorPost(this, description));
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public void doUpdateVisitedHistory(WebView webView, String url,
			boolean isReload) {
		// A new navigation, as opposed to a reload, empties the forward stack. The URL is pushed
		// onto the back stack only when the last clicked URL was marked external and the URL is
		// not a Jump.aspx? link under the base URL.
		if (!isReload) {
			view.historyforward.clear();
			if ((this.view.IsOrgURL)
					&& ((url.indexOf("Jump.aspx?") < 0) || !url
							.startsWith(UrlHelper.getBaseUrl(webView.getContext(),
									"")))) {
				this.view.historyback.push(new HistoryEntry(url, false,
						true));
			}
		}
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		ApiClient.logDebug("ZhuiDebug", "onPageFinished");

		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setLoadsImagesAutomatically(true);
		// The forward icon is enabled when the view's forward stack holds more than one entry or
		// when the WebView itself can go forward.
		if ((this.view.historyforward.size() > 1)
				|| (this.view.webView.canGoForward())) {
			this.view.forward.setImageResource(R.drawable.forward_enabled);
		} else {
			this.view.forward.setImageResource(R.drawable.forward_disabled);
		}
		super.onPageFinished(webView, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// IsOrgURL is set for every clicked URL before any branch runs, and doUpdateVisitedHistory
		// reads it afterwards. Returning true stops the WebView from loading the URL, and only the
		// external branch returns false.
		UrlAction action = ApiClient.parseUrl(this.view.context, url);
		this.view.IsOrgURL = action.external;
		if (action.reload) {
			if (!action.url.equals("")) {
				this.view.url = action.url;
			}
			if (!action.navId.equals("")) {
				this.view.NavID = action.navId;
			}
			new Thread(this.view.loadContent).start();
			this.view.mHandler.post(new PageLoadPost(this));
		} else if (action.type == UrlActionType.ACTION) {
			// action.value is an index into pageData.actionItems. For example, "2" with three
			// items launches the third item, and an index out of range launches nothing.
			if (this.pageData.actionItems.size() > Integer
					.parseInt(action.value)) {
				ActionItem item = (ActionItem) this.pageData.actionItems
						.get(Integer
								.parseInt(action.value));
				ActionLauncher.launch(this.view.context,
						item, null);

			}


		} else if (action.external) {
			super.shouldOverrideUrlLoading(webView, url);
			return false;
		} else if (action.type == UrlActionType.ACTIONGROUP) {
			int aid = Integer.parseInt(action.value);
			ApiClient.parseUrl(this.view.context,
					"actionitems:" + aid);
		}
		return true;
	}

}
