package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * A photo album (bucket) of the device's media store: its photos' media ids, newest first, after
 * entry 0, the camera cell (id 0), and whether each is picked.
 */
public class AlbumItem implements Serializable {
	public String name = "";
	public String bucketId;
	public ArrayList photoIds = new ArrayList();
	public ArrayList checked = new ArrayList();

	public AlbumItem() {
	}

	/** An album of its own, with only the camera cell so far. */
	public AlbumItem(String name) {
		this.name = name;
		photoIds.add(0);
		checked.add(false);
	}

	/** The device's albums, or the one of bucketId when it is not null. */
	public static ArrayList albums(Context context, String bucketId) {
		LinkedHashMap albums = new LinkedHashMap();
		Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
						MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				bucketId == null ? null : MediaStore.Images.Media.BUCKET_ID + "=?",
				bucketId == null ? null : new String[] { bucketId }, MediaStore.Images.Media._ID + " DESC");
		while (c != null && c.moveToNext()) {
			AlbumItem album = (AlbumItem) albums.get(c.getString(1));
			if (album == null) {
				album = new AlbumItem();
				album.bucketId = c.getString(1);
				album.name = c.getString(2) == null ? "" : c.getString(2);
				album.photoIds.add(0);
				album.checked.add(false);
				albums.put(album.bucketId, album);
			}
			album.photoIds.add(c.getInt(0));
			album.checked.add(false);
		}
		if (c != null)
			c.close();
		return new ArrayList(albums.values());
	}
}
