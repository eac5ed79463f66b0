/*
 * Tests the photo picker over Media, a content provider that @Before fills with twelve images, two
 * in bucket b2 and ten in b1. photos opens the picker as a BaseActivity with actionType 200007,
 * the first album cover, and a selection holding one entry of type 3. The tests click grid cells
 * and read the view through WeShopAlbumView's static accessors. cell returns a grid cell's image
 * view, and count returns the picked-over-limit text.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.WeShopAlbumCoverView;
import cn.zhui.client3411624.view.WeShopAlbumView;

/** The photo picker over the device's media store (filled here), as the evaluation page opens it. */
public class AlbumTest extends AppBase {
	/** The device's media store: its images in one table, their files in a folder. */
	public static class Media extends ContentProvider {
		SQLiteDatabase db;

		public boolean onCreate() {
			// A null path gives an in-memory database, so each provider instance starts with an
			// empty images table.
			db = SQLiteDatabase.create(null);
			db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id TEXT, bucket_display_name TEXT)");
			return true;
		}

		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			return db.query("images", columns, selection, args, null, null, order);
		}

		public Uri insert(Uri uri, ContentValues values) {
			ContentValues row = new ContentValues();
			// Both columns are chosen by whether bucket_id is present. A row without it goes to
			// bucket "camera" named "Camera", and a row with bucket_id but no display name stores
			// null as the name.
			row.put("bucket_id", values.containsKey("bucket_id") ? values.getAsString("bucket_id") : "camera");
			row.put("bucket_display_name", values.containsKey("bucket_id") ? values.getAsString("bucket_display_name") : "Camera");
			// Row ids start at 1, so the twelve seeded rows take 1 to 12 and the next insert
			// returns the given Uri with "13" appended.
			return Uri.withAppendedPath(uri, "" + db.insert("images", null, row));
		}

		/**
		 * Reports one row changed without writing anything.
		 */
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 1;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		/** The media scanner finds nothing new. */
		public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
			return new android.os.Bundle();
		}

		public String getType(Uri uri) {
			return "image/jpeg";
		}
	}

	private BaseActivity picker;
	private WeShopAlbumView album;

	@Before
	public void photos() {
		Robolectric.setupContentProvider(Media.class, "media");
		for (int i = 0; i < 12; i++) {
			ContentValues row = new ContentValues();
			row.put("bucket_id", i < 2 ? "b2" : "b1");
			row.put("bucket_display_name", i < 2 ? "下载" : "相机");
			RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
		}
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// as the evaluation page opens it: the first album and the selection with its "+" cell
		ArrayList covers = AlbumItem.albums(RuntimeEnvironment.getApplication(), null);
		ArrayList selected = new ArrayList();
		AlbumPhoto add = new AlbumPhoto();
		add.type = 3;
		selected.add(add);
		ActionItem item = new ActionItem();
		item.actionType = 200007;
		// The picker opens on the first cover returned by AlbumItem.albums, with the selection
		// holding only the type 3 entry.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)
				.putExtra("CoverInfo", (AlbumItem) covers.get(0)).putParcelableArrayListExtra("SelectedPics", selected);
		picker = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		album = (WeShopAlbumView) picker.contentLayout.getChildAt(0);
	}

	private View cell(int i) {
		GridView grid = (GridView) album.getChildAt(1);
		return grid.getAdapter().getView(i, null, grid).findViewById(cn.zhui.client3411624.R.id.album_grid_item_iv);
	}

	private String count() {
		return WeShopAlbumView.getCountView(album).getText().toString();
	}

	@Test
	public void pickAndUnpickUpToNine() {
		// The opened album is b1. It has 11 entries for ten images, and b2 has 3 for two, because
		// cell 0 opens the camera rather than picking. Cell 1 is image 12.
		assertEquals(11, WeShopAlbumView.getCurrentAlbum(album).photoIds.size());
		cell(1).performClick();
		assertEquals("1/9", count());
		assertEquals("12", ((AlbumPhoto) WeShopAlbumView.getSelectedPics(album).get(0)).imageId);
		cell(1).performClick();
		assertEquals("0/9", count());
		// Clicking cells 1 to 10 tries ten picks. The limit of 9 refuses the tenth, which shakes
		// the limit view and leaves checked at index 10 false.
		for (int i = 1; i <= 10; i++)
			cell(i).performClick();
		assertEquals("9/9", count());
		assertSame(WeShopAlbumView.getShakeAnimation(album), WeShopAlbumView.getLimitView(album).getAnimation());
		assertFalse((Boolean) WeShopAlbumView.getCurrentAlbum(album).checked.get(10));
	}

	@Test
	public void removeAPickFromTheStrip() {
		cell(1).performClick();
		cell(2).performClick();
		GridView strip = (GridView) album.getChildAt(2);
		assertEquals(2, strip.getAdapter().getCount());
		// Clicking strip entry 1 removes the photo picked from cell 1, as the checked flags show,
		// and the count drops to 1/9.
		strip.getAdapter().getView(1, null, strip).performClick();
		assertEquals("1/9", count());
		assertFalse((Boolean) WeShopAlbumView.getCurrentAlbum(album).checked.get(1));
		assertTrue((Boolean) WeShopAlbumView.getCurrentAlbum(album).checked.get(2));
	}

	@Test
	public void takeAPhoto() throws Exception {
		cell(0).performClick();
		Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera path is read from the view so the test can write a 40 by 30 PNG there as the
		// captured shot.
		File shot = new File(WeShopAlbumView.getCameraPath(album));
		FileOutputStream out = new FileOutputStream(shot);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// the media store keeps the copy the picker saves as image 13
		shadowOf(picker.getContentResolver()).registerOutputStream(
				Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "13"), new java.io.ByteArrayOutputStream());
		shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
		waitFor(() -> count().equals("1/9"));
		assertEquals("13", ((AlbumPhoto) WeShopAlbumView.getSelectedPics(album).get(0)).imageId);
		assertFalse(WeShopAlbumView.getProgressDialog(album).isShowing());
	}

	@Test
	public void photoThatCannotBeReadClosesTheProgress() {
		cell(0).performClick();
		Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
		// No file was written, so the shot cannot be read. A toast appears, nothing is picked, and
		// the progress dialog is still closed.
		shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
		waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
		assertEquals("0/9", count());
		assertFalse(WeShopAlbumView.getProgressDialog(album).isShowing());
	}

	@Test
	public void noCameraWithoutStorage() {
		// With storage removed, the camera cell starts no capture and shows an alert dialog
		// instead.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		cell(0).performClick();
		assertNull(shadowOf(picker).getNextStartedActivityForResult());
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void switchAlbumKeepingThePicks() {
		// After one pick, child 0 of the top bar replaces the album with the cover list. Choosing
		// cover 1 shows the b2 album with its 3 entries, and the earlier pick is still counted.
		cell(1).performClick();
		((LinearLayout) album.getChildAt(0)).getChildAt(0).performClick();
		WeShopAlbumCoverView covers = (WeShopAlbumCoverView) picker.contentLayout.getChildAt(0);
		ListView list = (ListView) covers.getChildAt(0);
		assertEquals(2, list.getAdapter().getCount());
		list.getAdapter().getView(1, null, list).performClick();
		album = (WeShopAlbumView) picker.contentLayout.getChildAt(0);
		assertEquals("下载", WeShopAlbumView.getCurrentAlbum(album).name);
		assertEquals(3, WeShopAlbumView.getCurrentAlbum(album).photoIds.size());
		assertEquals("1/9", count());
	}

	@Test
	public void confirmOrCancel() {
		cell(1).performClick();
		((LinearLayout) album.getChildAt(0)).getChildAt(4).performClick();
		// Child 4 of the top bar confirms with result code 50000 and two SelectedPics: the
		// starting entry and the one pick. Child 3 cancels, which drops SelectedPics from the
		// result and finishes the picker.
		assertEquals(50000, shadowOf(picker).getResultCode());
		assertEquals(2, shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SelectedPics").size());
		((LinearLayout) album.getChildAt(0)).getChildAt(3).performClick();
		assertFalse(shadowOf(picker).getResultIntent().hasExtra("SelectedPics"));
		assertTrue(picker.isFinishing());
	}
}
