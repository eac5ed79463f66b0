/*
 * Chrome client for the HTML-mode web view that turns page file inputs into a system content
 * chooser and shows script alerts as native dialogs. The pending upload callback is stored on the
 * host activity, and each chooser is started with request code 1, under which the activity
 * receives the pick.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3411624.HtmlModeActivity;
import cn.zhui.client3411624.MyWebChromeClient;
import cn.zhui.client3411624.R;

/**
 * 扩展网页内容触发器
 */
final class HtmlChromeClient extends MyWebChromeClient {
    /**
     * Route to the host activity, which stores the upload callback and starts the chooser and the
     * dialogs.
     */
    private HtmlModeInitTask holder;

    HtmlChromeClient(HtmlModeInitTask holder, WebChromeClient webChromeClient) {
        super(webChromeClient);
        this.holder = holder;
    }

    /**
     * 上传文件2
     */
    @SuppressWarnings("rawtypes")
    @Override
    public final void openFileChooser(ValueCallback fileCallback, String acceptType, String capture) {
        // This replaces any callback already stored; acceptType and capture are not read, so the
        // chooser always asks for images.
        HtmlModeActivity.setFileCallback(holder.host.activity, fileCallback);

        Intent fileintent = new Intent(Intent.ACTION_GET_CONTENT);
        fileintent.addCategory(Intent.CATEGORY_OPENABLE);
        fileintent.setType("image/*");

        holder.host.activity.startActivityForResult(Intent.createChooser(fileintent, holder.host.activity.getString(R.string.upload_image)), 1);
    }

    /**
     * 上传文件1
     */
    @SuppressWarnings("rawtypes")
    @Override
    public final void openFileChooser(ValueCallback fileCallback, String acceptType) {
        HtmlModeActivity.setFileCallback(holder.host.activity, fileCallback);

        Intent fileintent = new Intent(Intent.ACTION_GET_CONTENT);
        fileintent.addCategory(Intent.CATEGORY_OPENABLE);
        fileintent.setType("image/*");

        holder.host.activity.startActivityForResult(Intent.createChooser(fileintent, holder.host.activity.getString(R.string.upload_image)), 1);
    }

    /**
     * 上传文件0
     */
    @SuppressWarnings("rawtypes")
    @Override
    public final void openFileChooser(ValueCallback fileCallback) {
        // This one-argument form opens a chooser only when no callback is pending, and it then
        // accepts any file type instead of images only.
        if (HtmlModeActivity.getFileCallback(holder.host.activity) == null) {
            HtmlModeActivity.setFileCallback(holder.host.activity, fileCallback);

            Intent fileintent = new Intent(Intent.ACTION_GET_CONTENT);
            fileintent.addCategory(Intent.CATEGORY_OPENABLE);
            fileintent.setType("*/*");

            holder.host.activity.startActivityForResult(Intent.createChooser(fileintent, holder.host.activity.getString(R.string.file_chooser)), 1);
        }
    }

    /**
     * 扩展JS弹出框事件
     */
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.host.activity).setTitle(
                R.string.tip).setMessage(message)
                .setNegativeButton(R.string.close_text, new JsAlertDismissListener(this));
        // Not cancelable, so the back key and outside touches do not close the alert.
        builder.setCancelable(false);
        builder.create();
        builder.show();

        // The JsResult is settled at once, so the page's script resumes without waiting for the
        // dialog; returning true stops the web view from showing its own alert.
        result.cancel();
        return true;
    }
}
