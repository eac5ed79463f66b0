package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The site's links: "action:<n>" opens item n of the site's items, "actiongroup:<id>" that group
 * of the server's; web addresses load in the site's web view.
 */
final class HtmlWebViewClient extends WebViewClient {
	private HtmlModeInitTask initTask;

	HtmlWebViewClient(HtmlModeInitTask initTask) {
		this.initTask = initTask;
	}

	public final void onPageFinished(WebView view, String url) {
		view.getSettings().setBlockNetworkImage(false);
		super.onPageFinished(view, url);
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlAction action = ApiClient.parseUrl(initTask.host.activity, url);
		if (action.external)
			return false;
		if (action.type == UrlActionType.ACTION) {
			int index = Integer.parseInt(action.value);
			if (index < initTask.host.activity.config.items.size())
				ActionLauncher.launch(initTask.host.activity, (ActionItem) initTask.host.activity.config.items.get(index), null);
		} else if (action.type == UrlActionType.ACTIONGROUP)
			ApiClient.parseUrl(initTask.host.activity, "actionitems:" + action.value);
		return true;
	}
}
