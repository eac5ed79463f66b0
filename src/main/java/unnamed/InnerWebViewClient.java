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
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        // Only the error description reaches ErrorPost. The error code and failing URL are
        // dropped.
        this.webView.mHandler.post(new ErrorPost(this, str));
    }

    @Override // android.webkit.WebViewClient
    @TargetApi(8)
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Pages with an invalid certificate are not loaded
        sslErrorHandler.cancel();
    }

    @Override // android.webkit.WebViewClient
    public final void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        // Jump pages on the app's own server are not recorded in the history
        if (str.indexOf("Jump.aspx?") >= 0 && str.startsWith(UrlHelper.getBaseUrl(webView.getContext(), ""))) {
            return;
        }
        // Every other URL is pushed onto historyback, including reloads, because the reload flag z
        // is not checked.
        this.webView.historyback.push(new HistoryEntry(str, false, true));
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        // Clears the image block set in LoadDataRunnable, so network images load only after the
        // page has finished.
        webView.getSettings().setBlockNetworkImage(false);
        this.webView.OrgTitle = webView.getTitle();
        // A null title becomes "", so later readers of OrgTitle need no null check.
        if (this.webView.OrgTitle == null) {
            this.webView.OrgTitle = "";
        }
        this.webView.mHandler.post(new PageFinishedRunnable(this));
        // Writes this page's cookies to persistent storage.
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(webView, str);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        boolean z = true;
        // handleUrl runs for every URL before any branch, including the redirect links handled
        // below.
        UrlAction urlAction = ApiClient.parseUrl(this.webView.context, str);
        if (str.startsWith("http://redirect.simba.taobao.com")) {
            Uri parse = Uri.parse(str);
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            // Open the link in the Taobao app if it is installed
            for (ResolveInfo next : this.webView.context.getPackageManager().queryIntentActivities(intent, 0)) {
                if (next.activityInfo.packageName.equals("com.taobao.taobao")) {
                    intent.setPackage(next.activityInfo.packageName);
                    this.webView.context.startActivity(intent);
                    break;
                }
            }
            // Returns false even after starting the app, so the WebView still loads the link
            // itself.
            return false;
        } else if (urlAction.external) {
            super.shouldOverrideUrlLoading(webView, str);
            return false;
        } else if (urlAction.type == UrlActionType.ACTIONGROUP) {
            // value must parse as an int, otherwise NumberFormatException propagates. The group is
            // re-sent as an "actionitems:<id>" URL.
            int parseInt = Integer.parseInt(urlAction.value);
            ApiClient.parseUrl(this.webView.context, "actionitems:" + parseInt);
            return z;
        } else {
            // Any other non-web URL is consumed here, and the WebView does not load it.
            return z;
        }
    }
}
