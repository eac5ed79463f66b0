/*
 * Extends MyWebChromeClient and passes another WebChromeClient to its constructor. The three
 * openFileChooser overloads store the page's ValueCallback on the web view's mUploadMessage field
 * and then start a system chooser, so whatever handles request code 1 can reach the callback
 * through that field. Page alerts and geolocation requests are answered through dialogs.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.MyWebChromeClient;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.InnerWebView;

/**
 * Chrome client for InnerWebView. File picks go through the web view's activity with request code
 * 1. Page alerts and location prompts show dialogs on MyApplication.currentContext.
 */
public final class InnerWebChromeClient extends MyWebChromeClient {
    private InnerWebView webView;

    public InnerWebChromeClient(InnerWebView innerWebView, WebChromeClient webChromeClient) {
        super(webChromeClient);
        this.webView = innerWebView;
    }

    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback valueCallback, String acceptType, String capture) {
        // Stored before the chooser starts, so the callback is already in place when the result
        // for request code 1 arrives.
        this.webView.mUploadMessage = valueCallback;
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        // The two- and three-argument overloads offer only images.
        intent.setType("image/*");
        this.webView.context.startActivityForResult(Intent.createChooser(intent, this.webView.context.getString(R.string.upload_image)), 1);
    }

    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback valueCallback, String acceptType) {
        this.webView.mUploadMessage = valueCallback;
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.webView.context.startActivityForResult(Intent.createChooser(intent, this.webView.context.getString(R.string.upload_image)), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback valueCallback) {
        // Unlike the other overloads, this one does nothing while an earlier callback is still
        // pending in mUploadMessage, and it accepts any file type.
        if (this.webView.mUploadMessage == null) {
            this.webView.mUploadMessage = valueCallback;
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            this.webView.context.startActivityForResult(Intent.createChooser(intent, this.webView.context.getString(R.string.file_chooser)), 1);
        }
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Built on the application's current context rather than the web view's, so the dialog
        // appears over whichever activity is registered there.
        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentContext).setTitle(R.string.trip);
        builder.setMessage(message).setNegativeButton(R.string.close_text, new JsAlertDismissListener(this));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        // The page's alert is settled at once by cancelling it, before the user closes the dialog.
        // Returning true tells the WebView the alert was handled, so it shows no dialog of its
        // own.
        result.cancel();
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public final void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        // Copied into final locals so the anonymous button listeners can capture them.
        final String origin = str;
        final GeolocationPermissions.Callback permissionCallback = callback;
        new AlertDialog.Builder(MyApplication.currentContext).setTitle(R.string.trip).setMessage(origin).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Grants the origin. The false third argument means the choice is not retained for
                // later requests.
                permissionCallback.invoke(origin, true, false);
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                permissionCallback.invoke(origin, false, false);
            }
        }).setCancelable(true).show();
        // The prompt is also passed to the superclass, with the same callback, after the dialog is
        // shown.
        super.onGeolocationPermissionsShowPrompt(str, callback);
    }
}
