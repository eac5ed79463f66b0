/*
 * Validates the add-or-edit address form and, when every check passes, copies the form into the
 * view's ReceiverInfo and starts AddressSaveTask on a new thread. The checks run in a fixed order:
 * area ids, address, receiver name, mobile number, post code. Each stops at its first failure with
 * a short toast. Each text field is written into ReceiverInfo as soon as it passes, so a later
 * failure still leaves the earlier fields updated.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopReceiverAddressAddView;

public final class AddressSaveClickListener implements View.OnClickListener {
	
	final WeShopReceiverAddressAddView addressView;
	
	public AddressSaveClickListener(WeShopReceiverAddressAddView owner) {
		this.addressView = owner;
	}
	
	public void onClick(View view) {
		// A zero in any area id means that province, city or district has not been picked;
		// CityResultListener fills these ids from the picker result.
		if (WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).provinceId == 0 || WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).cityId == 0 || WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).districtId == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getBaseActivity(this.addressView), R.string.msv_info_error_invoice_area, Toast.LENGTH_SHORT).show();
		} else if (WeShopReceiverAddressAddView.getAddressEdit(this.addressView).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getBaseActivity(this.addressView), R.string.msv_info_error_waddress, Toast.LENGTH_SHORT).show();
		} else {
			// Only the length is checked, so an address of spaces passes and is stored as typed.
			WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).address = WeShopReceiverAddressAddView.getAddressEdit(this.addressView).getText().toString();
			if (WeShopReceiverAddressAddView.getNameEdit(this.addressView).getText().length() == 0) {
				Toast.makeText(WeShopReceiverAddressAddView.getBaseActivity(this.addressView), R.string.msv_info_error_wreceivename, Toast.LENGTH_SHORT).show();
			} else {
				WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).receiverName = WeShopReceiverAddressAddView.getNameEdit(this.addressView).getText().toString();
				if (WeShopReceiverAddressAddView.getMobileEdit(this.addressView).getText().length() == 0) {
					Toast.makeText(WeShopReceiverAddressAddView.getBaseActivity(this.addressView), R.string.msv_info_error_wreceivephone, Toast.LENGTH_SHORT).show();
				} else {
					WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(this.addressView).getText().toString();
					if (WeShopReceiverAddressAddView.getPostCodeEdit(this.addressView).getText().length() == 0) {
						Toast.makeText(WeShopReceiverAddressAddView.getBaseActivity(this.addressView), R.string.msv_info_error_wzipcode, Toast.LENGTH_SHORT).show();
					} else {
						WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(this.addressView).getText().toString();
						// fullAddress joins the shown province, city and district texts and the
						// street address with single spaces; for example, texts A, B, C and
						// address 12 Main St give "A B C 12 Main St".
						WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).fullAddress = new StringBuilder(String.valueOf(WeShopReceiverAddressAddView.getProvinceText(this.addressView).getText())).append(" ").append(WeShopReceiverAddressAddView.getCityText(this.addressView).getText()).append(" ").append(WeShopReceiverAddressAddView.getDistrictText(this.addressView).getText()).append(" ").append(WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).address).toString();
						// isDefault is read from the checkbox at save time, not when the box is
						// toggled.
						WeShopReceiverAddressAddView.getReceiverInfo(this.addressView).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.addressView);
						// The dialog is shown here on the UI thread; AddressSaveTask dismisses it
						// whether the save succeeds, fails or throws.
						this.addressView.progressDialog.show();
						Thread thread = new Thread(new AddressSaveTask(this));
						thread.start();
					}
				}
			}
		}
	}
	

}
