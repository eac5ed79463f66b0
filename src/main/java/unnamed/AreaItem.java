/*
 * Holds one area read from JSON and lets it travel between screens as a Parcelable.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

import android.os.Parcel;
import android.os.Parcelable;

/** A province, city or district; code asks for its children. */
public class AreaItem implements Serializable, Parcelable {
	public int id;
	public int code;
	public String name = "";

	public AreaItem(JSONObject o) {
		id = o.optInt("ID");
		code = o.optInt("Code");
		name = o.optString("Name");
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Fields are written as id, code, name, and CREATOR must read them back in exactly this order.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeInt(code);
		out.writeString(name);
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel in) {
			// An empty JSONObject gives 0, 0 and "" as the starting values, which the parcel reads
			// then overwrite.
			AreaItem item = new AreaItem(new JSONObject());
			item.id = in.readInt();
			item.code = in.readInt();
			item.name = in.readString();
			return item;
		}

		public Object[] newArray(int size) {
			return new AreaItem[size];
		}
	};
}
