/*
 * Controls navigation and the page lifecycle for the module WebView. It logs page starts and stops
 * loading on certificate errors. When a page finishes it re-enables images and clears the page's
 * loading flag. For each URL it decides whether the WebView itself may navigate.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3411624.view.ModulePageView;

/**
 * WebView client for module pages. Mail, map and phone links go to other apps, and other links are
 * routed through ApiClient.parseUrl.
 */
public final class ModuleWebViewClient extends WebViewClient {
	private ModulePageView pageView;

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}


	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Cancelling makes any page with a certificate error stop loading rather than proceed.
		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		ApiClient.logDebug("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		// Images are unblocked only after the page finishes, and the cookie sync saves cookies the
		// page set.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(pageView, false);
		CookieSyncManager.getInstance().sync();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
		// Returning true keeps the WebView from loading the URL; this stays true for every case
		// except external actions.
		boolean handled = true;

		if ((url.startsWith("mailto:")) || (url.startsWith("geo:"))
				|| (url.startsWith("tel:"))) {

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(url));
			ModulePageView.getActivity(pageView).startActivity(intent);

		} else {
			UrlAction urlAction = ApiClient.parseUrl(ModulePageView.getActivity(pageView), url);
			// Only actions marked external return false and let the WebView navigate.
			if (urlAction.external) {
				super.shouldOverrideUrlLoading(webview, url);
				handled = false;
			} else if (urlAction.type == UrlActionType.ACTIONGROUP) {

				// The action group value must be a decimal integer, because parseInt throws
				// otherwise. It is sent again as an actionitems: URL; for example, value 12
				// becomes actionitems:12.
				int actionId = Integer.parseInt(urlAction.value);
				ApiClient
						.parseUrl(ModulePageView.getActivity(pageView), "actionitems:" + actionId);

			}
		}
		return handled;
	}

	public ModuleWebViewClient(ModulePageView modulepageview) {
		this.pageView = modulepageview;
	}
}
