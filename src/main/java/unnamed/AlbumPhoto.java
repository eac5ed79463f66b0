package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A picked picture (type 1: a device photo by its media id) or the "+" cell (type 3), and its upload state. */
public class AlbumPhoto implements Parcelable {
	public int type;
	public String imageId = "";
	// 0..100 uploaded
	public int progress;
	public int failed;


	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(type);
		out.writeString(imageId);
		out.writeInt(progress);
		out.writeInt(failed);
	}

	public static final Parcelable.Creator<AlbumPhoto> CREATOR = new Parcelable.Creator<AlbumPhoto>() {
		public AlbumPhoto createFromParcel(Parcel in) {
			AlbumPhoto photo = new AlbumPhoto();
			photo.type = in.readInt();
			photo.imageId = in.readString();
			photo.progress = in.readInt();
			photo.failed = in.readInt();
			return photo;
		}

		public AlbumPhoto[] newArray(int size) {
			return new AlbumPhoto[size];
		}
	};
}
