/*
 * Drives the order review screen end to end: each test fills a fake device photo store, logs in on
 * the home screen, fires the review action for an order and runs the screen that action starts.
 * Photos answers the screen's media queries from the static rows list, which review clears and
 * refills, so photo state never carries from one test into the next. Helper methods act as the
 * photo picker by handing a result back to the screen. The tests then read the grid adapter,
 * dialogs, toasts and the stub server's stored orders and uploads to check the text limit,
 * uploads, failed uploads, submission and album refresh.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.WeShopEvaluationView;

/** Rating a received order on the review screen, as the order's action opens it. */
public class EvaluationTest extends AppBase {
	/** The device's photos: media id, album, file. */
	public static class Photos extends ContentProvider {
		/**
		 * Each row is {media id, album name, file path}. The list is static because Robolectric
		 * creates the provider instance from the class, not the test; review clears it at the
		 * start of every test.
		 */
		static final ArrayList<Object[]> rows = new ArrayList<Object[]>();

		public boolean onCreate() {
			return true;
		}

		/**
		 * Builds a cursor with exactly the requested columns: "_id" gets the media id, "_data" the
		 * file path and any other column the album name, so projection {"_id", "_data"} on photo 1
		 * gives {1, its file path}. With a selection, only rows whose id string equals args[0]
		 * match, so args must then be non-empty; the selection text itself is never parsed, and
		 * with no rows the cursor is empty.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor cursor = new MatrixCursor(projection);
			for (Object[] row : rows)
				if (selection == null || row[0].toString().equals(args[0])) {
					Object[] values = new Object[projection.length];
					for (int i = 0; i < projection.length; i++)
						values[i] = projection[i].equals("_id") ? row[0] : projection[i].equals("_data") ? row[2] : row[1];
					cursor.addRow(values);
				}
			return cursor;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private main home;

	/**
	 * Writes a real 8×8 PNG to a temp file so the screen has an image it can decode, and registers
	 * it under the given id in the Camera album.
	 */
	static void addPhoto(int id) throws Exception {
		File file = File.createTempFile("photo", ".png");
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Photos.rows.add(new Object[] { id, "Camera", file.getPath() });
	}

	/** The review screen of order detailId, opened through its action; photos: the device has two. */
	ActivityController<BaseActivity> review(String detailId, boolean photos) throws Exception {
		// Cleared first because the static list outlives each test; with photos true the device
		// holds ids 1 and 2, both in the Camera album.
		Photos.rows.clear();
		if (photos) {
			addPhoto(1);
			addPhoto(2);
		}
		// "media" is the authority of the platform's media store URIs, so the screen's photo
		// queries reach Photos.
		Robolectric.setupContentProvider(Photos.class, "media");
		home = startMain("demo-login");
		ActionItem item = new ActionItem();
		// Action type 108 with the parameter DetailID=<id> opens the review screen; the intent
		// that launch starts on home is then built and set up as a BaseActivity.
		item.actionType = 108;
		item.actionParam = "DetailID=" + detailId;
		ActionLauncher.launch(home, item, null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup();
	}

	/** Picks device photo 1 in the picker, as its OK button hands it back. */
	static void pickPhoto(BaseActivity a) {
		a.findViewById(R.id.wse_pick).performClick();
		Intent picker = shadowOf(a).getNextStartedActivity();
		ArrayList<AlbumPhoto> picked = picker.getParcelableArrayListExtra("SelectedPics");
		AlbumPhoto photo = new AlbumPhoto();
		photo.type = 1;
		photo.imageId = "1";
		// Inserted at index 0, so entry(a, 0) in the tests is this photo; whatever the picker was
		// started with shifts down by one.
		picked.add(0, photo);
		// The result is sent back through the picker intent itself, so Robolectric matches it to
		// the request the screen made.
		shadowOf(a).receiveResult(picker, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", picked));
	}

	static GridView grid(BaseActivity a) {
		return (GridView) a.findViewById(R.id.wse_grid);
	}

	static AlbumPhoto entry(BaseActivity a, int i) {
		return (AlbumPhoto) grid(a).getAdapter().getItem(i);
	}

	static String dialogMessage() {
		// Waits until any alert dialog exists and reads the most recent one; the latest dialog
		// stays recorded, so a test expecting a second message must call ShadowAlertDialog.reset()
		// in between.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void remainingCountFollowsTheText() throws Exception {
		BaseActivity a = review("100", false).get();
		// The limit is 140 characters; typing the two-character 好评 leaves 140 − 2 = 138.
		assertEquals("还可以输入140字", ((TextView) a.findViewById(R.id.wse_remain)).getText().toString());
		((EditText) a.findViewById(R.id.wse_content)).setText("好评");
		assertEquals("还可以输入138字", ((TextView) a.findViewById(R.id.wse_remain)).getText().toString());
	}

	@Test
	public void pickOpensThePickerWithTheFirstAlbum() throws Exception {
		BaseActivity a = review("100", true).get();
		a.findViewById(R.id.wse_pick).performClick();
		Intent picker = shadowOf(a).getNextStartedActivity();
		// The picker is started with action type 200007 and the first album, here Camera;
		// SelectedPics already holds one entry before any photo is chosen.
		assertEquals(200007, ((ActionItem) picker.getSerializableExtra("ActionItem")).actionType);
		AlbumItem album = (AlbumItem) picker.getSerializableExtra("CoverInfo");
		assertEquals("Camera", album.name);
		assertEquals(3, album.photoIds.size());
		assertEquals(1, picker.getParcelableArrayListExtra("SelectedPics").size());
	}

	@Test
	public void pickedPhotoIsUploaded() throws Exception {
		BaseActivity a = review("100", true).get();
		pickPhoto(a);
		// Once a photo is picked, the pick button gives way to the grid, and the bottom block is
		// laid out below sv_create_evaluate_img.
		assertEquals(View.GONE, a.findViewById(R.id.wse_pick).getVisibility());
		assertEquals(View.VISIBLE, grid(a).getVisibility());
		assertEquals(R.id.sv_create_evaluate_img,
				((RelativeLayout.LayoutParams) a.findViewById(R.id.wse_bottom).getLayoutParams()).getRules()[RelativeLayout.BELOW]);
		waitFor(() -> entry(a, 0).progress == 100);
		assertEquals(0, entry(a, 0).failed);
		// The stub server stores the uploaded bytes under the id P1 it hands out for the first
		// picture.
		assertTrue(server.uploads.get("P1").length > 0);
	}

	@Test
	public void failedUploadCanBeRemoved() throws Exception {
		BaseActivity a = review("100", true).get();
		// Dropping the login's session makes the upload request fail, so the entry ends with
		// failed set to 1 and no id counts as uploaded.
		server.sessions.remove("demo-login");
		pickPhoto(a);
		waitFor(() -> entry(a, 0).failed == 1);
		assertTrue(WeShopEvaluationView.getUploadedPics((WeShopEvaluationView) a.contentLayout.getChildAt(0)).isEmpty());
		View cell = grid(a).getAdapter().getView(0, null, grid(a));
		// Deleting the failed cell through its own delete button leaves one cell, of type 3.
		cell.findViewById(R.id.weshoporder_evaluationimageitem_delete).performClick();
		assertEquals(1, grid(a).getAdapter().getCount());
		assertEquals(3, entry(a, 0).type);
	}

	@Test
	public void pictureOnlyReviewRatesTheOrder() throws Exception {
		ActivityController<BaseActivity> page = review("100", true);
		BaseActivity a = page.get();
		pickPhoto(a);
		waitFor(() -> entry(a, 0).progress == 100);
		// Submitting a picture with no text still succeeds: the server stores 分享了图片 as the message
		// and the picture ids joined with a trailing comma, P1,.
		a.findViewById(R.id.wse_submit).performClick();
		waitFor(a::isFinishing);
		assertTrue(ShadowToast.showedToast("提交成功"));
		// 60235 is the result code the screen finishes with after a successful submit.
		assertEquals(60235, shadowOf(a).getResultCode());
		JSONObject order = server.data.getJSONArray("Orders").getJSONObject(0);
		assertEquals(100, order.getInt("ID"));
		assertEquals("Finished", order.getString("State"));
		assertEquals("分享了图片", order.getJSONObject("Evaluation").getString("Msg"));
		assertEquals("P1,", order.getJSONObject("Evaluation").getString("PicIds"));
	}

	@Test
	public void emptyRefusedOrFailedSubmitIsShown() throws Exception {
		BaseActivity a = review("1", false).get();
		// Three failing cases in a row: no text gives a toast before any request, order 1 is
		// refused by the server with its own message, and a stopped server gives a connection
		// error; none of them closes the screen.
		a.findViewById(R.id.wse_submit).performClick();
		assertTrue(ShadowToast.showedToast("请填写评价内容"));
		((EditText) a.findViewById(R.id.wse_content)).setText("很好");
		a.findViewById(R.id.wse_submit).performClick();
		assertEquals("这个订单现在不能评价", dialogMessage());
		// Clears the refusal dialog so dialogMessage waits for the next one instead of reading
		// this one again.
		ShadowAlertDialog.reset();
		server.stop();
		a.findViewById(R.id.wse_submit).performClick();
		assertTrue(dialogMessage().contains("refused"));
		assertFalse(a.isFinishing());
	}

	@Test
	public void refreshFindsNewAlbums() throws Exception {
		ActivityController<BaseActivity> page = review("100", false);
		BaseActivity a = page.get();
		a.findViewById(R.id.wse_pick).performClick();
		// With no photos on the device, the pick button shows a dialog instead of starting the
		// picker.
		assertEquals("没有找到图片", dialogMessage());
		addPhoto(1);
		// Running the screen through pause, stop, restart, start and resume makes it query the
		// photos again, so the photo added above now yields an album.
		page.pause().stop().restart().start().resume();
		a.findViewById(R.id.wse_pick).performClick();
		assertNotNull(shadowOf(a).getNextStartedActivity().getSerializableExtra("CoverInfo"));
	}
}
