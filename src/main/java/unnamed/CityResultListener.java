/*
 * Applies the area picker's result to the add-address view. It acts only on request code 60234
 * together with result code 10000. It reads the preCity list from the intent and fills province,
 * city and district in that order from the list's first three AreaItems, setting both the shown
 * name and the id in ReceiverInfo.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3411624.view.WeShopReceiverAddressAddView;

public final class CityResultListener implements ActivityResultListener {
	
    private WeShopReceiverAddressAddView addressView;

    public CityResultListener(WeShopReceiverAddressAddView owner) {
        this.addressView = owner;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && resultCode == 10000) {
        	// The list is first stored in the view, and every read below goes through that stored
        	// value.
        	WeShopReceiverAddressAddView.setSelectedCities(this.addressView, 
        			data.getParcelableArrayListExtra("preCity"));
            // A null or empty list leaves the earlier province, city and district selections
            // unchanged.
            if (WeShopReceiverAddressAddView.getSelectedCities(this.addressView) != null && WeShopReceiverAddressAddView.getSelectedCities(this.addressView).size() > 0) {
                WeShopReceiverAddressAddView.getProvinceText(this.addressView).setText(((AreaItem) WeShopReceiverAddressAddView.getSelectedCities(this.addressView).get(0)).name);
                WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).provinceId = ((AreaItem) WeShopReceiverAddressAddView.getSelectedCities(this.addressView).get(0)).id;
                // Each deeper level is filled only when the list is long enough. For example, a
                // list of size two sets province and city, but the district text and id keep
                // whatever they held before, possibly from an earlier pick.
                if (WeShopReceiverAddressAddView.getSelectedCities(this.addressView).size() > 1) {
                    WeShopReceiverAddressAddView.getCityText(this.addressView).setText(((AreaItem) WeShopReceiverAddressAddView.getSelectedCities(this.addressView).get(1)).name);
                    WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).cityId = ((AreaItem) WeShopReceiverAddressAddView.getSelectedCities(this.addressView).get(1)).id;
                    if (WeShopReceiverAddressAddView.getSelectedCities(this.addressView).size() > 2) {
                        WeShopReceiverAddressAddView.getDistrictText(this.addressView).setText(((AreaItem) WeShopReceiverAddressAddView.getSelectedCities(this.addressView).get(2)).name);
                        WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).districtId = ((AreaItem) WeShopReceiverAddressAddView.getSelectedCities(this.addressView).get(2)).id;
                    }
                }
            }
        }
    }
}
