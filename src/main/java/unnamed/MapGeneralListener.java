/*
 * Reports network and permission errors from the map SDK: both callbacks log the code, the network
 * callback shows the map-key toast for any code, and the permission callback acts only on code 0.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 常用事件监听，用来处理通常的网络错误，授权验证错误等
 */
public final class MapGeneralListener implements MKGeneralListener {

    @Override
    public final void onGetNetworkState(int iError) {
        ApiClient.logDebug(
                "MyGeneralListener",
                "onGetNetworkState error is "
                        + iError);
        Toast.makeText(
                MyApplication.instance.getApplicationContext(),
                MyApplication.instance.getString(R.string.map_key_error),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetPermissionState(int iError) {
        ApiClient.logDebug(
                "MyGeneralListener",
                "onGetPermissionState error is "
                        + iError);
        // Only code 0 shows the toast and clears mapPermissionOk; other codes are only logged.
        if (iError == 0) {
            // 授权Key错误：
            Toast.makeText(
                    MyApplication.instance.getApplicationContext(),
                    MyApplication.instance
                            .getString(R.string.map_key_error),
                    Toast.LENGTH_LONG).show();
            MyApplication.instance.mapPermissionOk = false;
        }
    }
}
