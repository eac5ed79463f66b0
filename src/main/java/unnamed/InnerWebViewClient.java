package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3411624.view.InnerWebView;

/**
 * WebView client for InnerWebView. UI work after errors and finished loads is posted to the view's
 * mHandler.
 */
public final class InnerWebViewClient extends WebViewClient {
    final InnerWebView webView;

    public InnerWebViewClient(InnerWebView innerWebView) {
        this.webView = innerWebView;
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only the error description reaches ErrorPost. The error code and failing URL are
        // dropped.
        this.webView.mHandler.post(new ErrorPost(this, description));
    }

    @Override // android.webkit.WebViewClient
    @TargetApi(8)
    public final void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Pages with an invalid certificate are not loaded
        sslErrorHandler.cancel();
    }

    @Override // android.webkit.WebViewClient
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // Jump pages on the app's own server are not recorded in the history
        if (url.indexOf("Jump.aspx?") >= 0 && url.startsWith(UrlHelper.getBaseUrl(view.getContext(), ""))) {
            return;
        }
        // Every other URL is pushed onto historyback, including reloads, because the reload flag
        // is not checked.
        this.webView.historyback.push(new HistoryEntry(url, false, true));
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        // Clears the image block set in LoadDataRunnable, so network images load only after the
        // page has finished.
        view.getSettings().setBlockNetworkImage(false);
        this.webView.OrgTitle = view.getTitle();
        // A null title becomes "", so later readers of OrgTitle need no null check.
        if (this.webView.OrgTitle == null) {
            this.webView.OrgTitle = "";
        }
        this.webView.mHandler.post(new PageFinishedRunnable(this));
        // Writes this page's cookies to persistent storage.
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(view, url);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // parseUrl runs for every URL before any branch, including the redirect links handled
        // below.
        UrlAction urlAction = ApiClient.parseUrl(this.webView.context, url);
        if (url.startsWith("http://redirect.simba.taobao.com")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Open the link in the Taobao app if it is installed
            for (ResolveInfo info : this.webView.context.getPackageManager().queryIntentActivities(intent, 0)) {
                if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
                    intent.setPackage(info.activityInfo.packageName);
                    this.webView.context.startActivity(intent);
                    break;
                }
            }
            // Returns false even after starting the app, so the WebView still loads the link
            // itself.
            return false;
        } else if (urlAction.external) {
            super.shouldOverrideUrlLoading(view, url);
            return false;
        } else if (urlAction.type == UrlActionType.ACTIONGROUP) {
            // value must parse as an int, otherwise NumberFormatException propagates. The group is
            // re-sent as an "actionitems:<id>" URL.
            ApiClient.parseUrl(this.webView.context, "actionitems:" + Integer.parseInt(urlAction.value));
            return true;
        } else {
            // Any other non-web URL is consumed here, and the WebView does not load it.
            return true;
        }
    }
}
