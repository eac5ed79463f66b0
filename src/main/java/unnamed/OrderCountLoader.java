/*
 * A Runnable that fetches the user's order counts from the order-number endpoint off the UI
 * thread. On success it posts an OrderCountUpdater to the view's UI handler to show the badges. On
 * failure it passes the server message to the view, and exceptions are printed and dropped.
 */
package unnamed;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.WeShopUserInfoView;

public final class OrderCountLoader implements Runnable {
    final WeShopUserInfoView infoView;

    public OrderCountLoader(WeShopUserInfoView view) {
        this.infoView = view;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopUserInfoView.getActivity(this.infoView);
            // The URL is the base URL, then the fixed path with the helper's extension, then the
            // common query parameters after "?".
            String url = new StringBuilder(String.valueOf(UrlHelper.getBaseUrl(activity, ""))).append("/weshop/order/wsordernumber.").append(UrlHelper.extension).append("?").append(UrlHelper.getCommonParams(activity)).toString();
            OrderCountResponse response = new OrderCountResponse(HttpClient.request(activity, url, 0, true, false));
            if (response.status.success) {
                WeShopUserInfoView.getUiHandler(this.infoView).post(new OrderCountUpdater(this, response));
                // Returning here skips the error message below.
                return;
            }
            WeShopUserInfoView.showMessage(this.infoView, WeShopUserInfoView.getActivity(this.infoView), response.status.message);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
