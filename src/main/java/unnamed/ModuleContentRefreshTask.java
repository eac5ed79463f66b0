/*
 * Shows a loaded module either as HTML in the page's WebView or as native content, and calls
 * finishRefresh in both cases. A non-empty html field wins. Otherwise the native layout gets an
 * optional background colour and image, is rendered, and the loading flag is cleared.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.ModulePageView;

public final class ModuleContentRefreshTask implements Runnable {
	private ModulePageView pageView;

	@Override
	public final void run() {
		if (!ModulePageView.getModule(pageView).html.equals("")) {
			ModulePageView.getContentLayout(pageView).setVisibility(View.GONE);
			ModulePageView.getWebView(pageView).setVisibility(View.VISIBLE);
            // This branch leaves the loading flag set; ModuleWebViewClient.onPageFinished clears
            // it once a page finishes.
            ModulePageView.getWebView(pageView).loadDataWithBaseURL(UrlHelper.getBaseUrl(ModulePageView.getActivity(pageView), ""),
                    ModulePageView.getModule(pageView).html, "text/html", "utf-8", "");
		} else {
			ModulePageView.getWebView(pageView).setVisibility(View.GONE);
			ModulePageView.getContentLayout(pageView).setVisibility(View.VISIBLE);
			// A colour of 0 counts as unset, so a fully transparent background cannot be applied
			// this way.
			if (ModulePageView.getModule(pageView).backgroundColor != 0) {
				ModulePageView.getContentLayout(pageView).setBackgroundColor(
						ModulePageView.getModule(pageView).backgroundColor);
			}
			// Both null and empty image strings skip the background image.
			if ((ModulePageView.getModule(pageView).backgroundImage != null)
					&& (!ModulePageView.getModule(pageView).backgroundImage.equals(""))) {
				new TabIconLoader(ModulePageView.getActivity(pageView),
						ModulePageView.getContentLayout(pageView),
						ModulePageView.getModule(pageView).backgroundImage).execute();
			}
			ModulePageView.getModuleRenderer(pageView).render(ModulePageView.getModule(pageView),
					ModulePageView.getActivity(pageView));
			ModulePageView.setLoading(pageView, false);
		}
		ModulePageView.finishRefresh(pageView);
	}

	public ModuleContentRefreshTask(ModulePageView modulepageview) {
		pageView = modulepageview;
	}
}
