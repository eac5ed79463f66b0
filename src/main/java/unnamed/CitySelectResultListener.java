/*
 * Relays results from the next city level, which is started with request code 60234. Result 10000
 * passes the chosen-city data up as this screen's own result and finishes; 10001 only finishes.
 * Any other pair is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3411624.view.WeShopSelectCityView;

public final class CitySelectResultListener implements ActivityResultListener {
    private WeShopSelectCityView view;

    public CitySelectResultListener(WeShopSelectCityView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && resultCode == 10000) {
            WeShopSelectCityView.getActivity(this.view).setResult(10000, data);
            WeShopSelectCityView.getActivity(this.view).finish();
        } else if (requestCode == 60234 && resultCode == 10001) {
            WeShopSelectCityView.getActivity(this.view).finish();
        }
    }
}
