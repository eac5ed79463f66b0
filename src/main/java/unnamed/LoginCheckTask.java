/*
 * Requests the WsUserLoginCheck endpoint on a background thread and stores the outcome in
 * MyApplication. doInBackground calls requestLogin, which builds the URL from UrlHelper's base
 * URL, extension and common parameters and wraps the HttpClient reply in a LoginCheckResponse. On
 * success, onPostExecute copies user ID, name and key into MyApplication's static fields. When no
 * response came back, it shows a load-error message instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;

/**
 * 检查用户登录状态
 */
public final class LoginCheckTask extends AsyncTask<Object, Integer, LoginCheckResponse> {

    // 上下文对象
    private Context context;
    /**
     * Set by requestLogin. onPostExecute reads user data from this field, which holds the same
     * object it receives as its parameter.
     */
    private LoginCheckResponse result;

    @Override
    protected final LoginCheckResponse doInBackground(Object... params) {

        return requestLogin();
    }

    @Override
    protected final void onPostExecute(LoginCheckResponse result) {

        if (result != null) {

            if (result.status.success) {

                MyApplication.userId = this.result.userId;
                MyApplication.userName = this.result.userName;
                MyApplication.userKey = this.result.userKey;
            }
        }

        else {

            ActionLauncher.showMessage((Activity) this.context,
                    this.context.getString(R.string.tx_data_load_error), null);
        }

        super.onPostExecute(result);
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
    }

    /**
     * 实例化登录检查任务
     * @param context 上下文
     */
    public LoginCheckTask(Context context) {

        super();
        this.context = context;
    }

    /**
     * 发送用户登录请求
     * @return 接口响应结果对象
     */
    private LoginCheckResponse requestLogin() {

        try {

            // 接口地址
            String url =  UrlHelper.getBaseUrl(this.context, "")
                    + "/weshop/login/WsUserLoginCheck." + UrlHelper.extension + "?"
                    + UrlHelper.getCommonParams(this.context);

            // 获取接口响应结果
            result = new LoginCheckResponse(HttpClient.request(context, url, 0, true, false));
        }

        catch (Exception e) {

            // A failed request leaves result null, which onPostExecute reports as a load error
            // through the context cast to Activity.
            e.printStackTrace();
        }

        return result;
    }
}
