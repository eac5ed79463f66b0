/*
 * Holds one delivery address, read from JSON or made empty by the no-argument constructor with ids
 * 0 and every string empty.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A receiver (delivery address) of the user; area ids 0 = not chosen. */
public class ReceiverInfo implements Serializable {
	public int receiverId;
	public int provinceId;
	public int cityId;
	public int districtId;
	/**
	 * Strings start as "" so an address made by the empty constructor has no null fields.
	 */
	public String address = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String phoneNumber = "";
	public String areaCode = "";
	public String phoneExt = "";
	public String postCode = "";
	// province, city, district and street
	public String fullAddress = "";
	// the list line: name and phone
	public String detail = "";
	public boolean isDefault;

	public ReceiverInfo() {
	}

	public ReceiverInfo(JSONObject o) {
		receiverId = o.optInt("ID");
		provinceId = o.optInt("ProvinceID");
		cityId = o.optInt("CityID");
		districtId = o.optInt("DistrictID");
		address = o.optString("Address");
		receiverName = o.optString("ReceiverName");
		mobileNumber = o.optString("MobileNumber");
		phoneNumber = o.optString("PhoneNumber");
		areaCode = o.optString("AreaCode");
		phoneExt = o.optString("PhoneExt");
		postCode = o.optString("PostCode");
		fullAddress = o.optString("FullAddress");
		isDefault = o.optBoolean("IsDefault");
		// The list line joins name and number with two spaces, taking the mobile and falling back
		// to the phone only when the mobile is empty; name "A", no mobile, phone "123" gives "A
		// 123".
		detail = receiverName + "  " + (mobileNumber.equals("") ? phoneNumber : mobileNumber);
	}
}
