package cn.zhui.client3411624;

import unnamed.ApiClient;

/** What the app's site may ask of the app from its scripts, as "zhuievent". */
public class JavascriptInterface {
	private HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}

	/** Opens the first action of the server's action group groupId. */
	@android.webkit.JavascriptInterface
	public void openActions(String groupId) {
		ApiClient.parseUrl(activity, "actionitems:" + groupId);
	}
}
