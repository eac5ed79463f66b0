/*
 * Extends the app's chrome client to route page file inputs to a system chooser and to show
 * JavaScript alerts as native dialogs. Each openFileChooser form stores the page's callback in the
 * view's mUploadMessage, leaving it pending. It then starts an ACTION_GET_CONTENT chooser for
 * result with request code 1 from the view's context. The forms that take an accept type offer
 * images only, while the one-argument form offers any type.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.MyWebChromeClient;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.ContentShowView;

/**
 * 上传的客户端响应器
 */
public final class UploadChromeClient extends MyWebChromeClient {

    // 绑定的布局元素
    private ContentShowView view;

    /**
     * 实例化上传的客户端响应对象
     * @param view 绑定的屏幕视图对象
     * @param client WebChromeClient对象
     */
    public UploadChromeClient(ContentShowView view, WebChromeClient client) {

        super(client);
        this.view = view;
    }

    /**
     * 选择图片上传
     */
    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {

        // Unlike the one-argument form, this overwrites any callback still pending.
        view.mUploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");

        view.context.startActivityForResult( Intent.createChooser( intent, view.context.getString(R.string.upload_image)),
                1);
    }

    /**
     * 选择图片上传
     */
    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {

        view.mUploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");

        view.context.startActivityForResult( Intent.createChooser( intent, view.context.getString(R.string.upload_image)),
                1);
    }

    // 选择任意文件上传，已有等待中的回调时不处理
    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {

        if (view.mUploadMessage != null) {

            return;
        }

        view.mUploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");

        view.context.startActivityForResult(
                Intent.createChooser(intent, view.context.getString(R.string.file_chooser)),
                1);
    }

    /**
     * 重写该回调方法，以便自定义Js对话框
     */
    @Override
    public final boolean onJsAlert(WebView view, String url, String message,
                                JsResult result) {

        // The dialog uses MyApplication.currentContext, which must be able to host a dialog, such
        // as a showing Activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentContext)
                .setTitle(R.string.tip)
                .setMessage(message)
                .setNegativeButton(R.string.close_text, new JsAlertDismissListener(this));
        // Not cancelable, so only the close button, wired to JsAlertDismissListener, dismisses it.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // Cancelling the JsResult at once lets the page continue without waiting for the close
        // button.
        result.cancel();
        // 返回值是true的时候控制去弹出Js中的alert
        return true;
    }
}
