package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A picked picture: type 1 a device photo (imageId its media id), 3 the "+" cell. */
public class AlbumPhoto implements Parcelable {
	public String imageId = "";
	public int type;
	public int progress;
	public int failed;

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(imageId);
		out.writeInt(type);
		out.writeInt(progress);
		out.writeInt(failed);
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel in) {
			AlbumPhoto photo = new AlbumPhoto();
			photo.imageId = in.readString();
			photo.type = in.readInt();
			photo.progress = in.readInt();
			photo.failed = in.readInt();
			return photo;
		}

		public Object[] newArray(int size) {
			return new AlbumPhoto[size];
		}
	};
}
