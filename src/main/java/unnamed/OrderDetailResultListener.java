package unnamed;

import android.content.Intent;

import cn.zhui.client3411624.view.WeShopOrderDetailPage;

/**
 * Activity result listener for the order detail page: a page opened for request 60234 that
 * returns 60235 (paid) reloads it.
 */
public final class OrderDetailResultListener
        implements ActivityResultListener {

    final WeShopOrderDetailPage page;

    public OrderDetailResultListener(WeShopOrderDetailPage page) {
        this.page = page;
    }

    /**
     * @see ActivityResultListener#onResult(int, int, android.content.Intent)
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234) {
            new Thread(new OrderDetailRefreshTask(this, resultCode)).start();
        }
    }
}
