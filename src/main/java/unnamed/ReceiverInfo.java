package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A saved delivery address of the user. */
public class ReceiverInfo implements Serializable {
	public int receiverId;
	public int cityId;
	public String receiverName;
	public String mobileNumber;
	public String phoneNumber;
	public String address;

	public ReceiverInfo(JSONObject o) {
		receiverId = o.optInt("ReceiverID");
		cityId = o.optInt("CityID");
		receiverName = o.optString("ReceiverName");
		mobileNumber = o.optString("MobileNumber");
		phoneNumber = o.optString("PhoneNumber");
		address = o.optString("Address");
	}
}
