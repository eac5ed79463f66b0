/*
 * Tests the form page that the home grid's first item opens, reading the form through ActionView's
 * static accessors and the server's Submissions and uploads. openForm signs in, opens the page,
 * waits until the form is loaded and clears recorded dialogs, so each test that calls it starts
 * with a loaded form and no latest dialog. field finds a field holder by name, button finds a view
 * by its text, and lastSubmission waits for the server's first stored submission.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.FileListActivity;
import cn.zhui.client3411624.ImageViewDialogActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.ActionView;
import stubserver.StubServer;

/** The server-described form page, opened from the home's first item. */
public class ActionViewTest extends AppBase {
	private main home;
	private BaseActivity page;
	private ActionView form;

	private void openForm() {
		home = startMain("demo-login");
		GridView grid = (GridView) home.findViewById(R.id.actionslist);
		grid.getAdapter().getView(0, null, grid).performClick();
		page = waitForNext(home, BaseActivity.class);
		// The form is the first child of the page's content layout. An inline launch adds further
		// children after it.
		form = (ActionView) page.contentLayout.getChildAt(0);
		waitFor(() -> ActionView.isLoaded(form));
		// Reset so that dialogs raised while loading never count as the latest dialog in a test.
		ShadowAlertDialog.reset();
	}

	private FieldHolder field(String name) {
		for (Object holder : ActionView.getFieldHolders(form))
			if (((FieldHolder) holder).field.name.equals(name))
				return (FieldHolder) holder;
		// A missing name fails the test with that name as the message instead of returning null.
		throw new AssertionError(name);
	}

	private Button button(String text) {
		return (Button) find(ActionView.getContentLayout(form), text);
	}

	private JSONObject lastSubmission() throws Exception {
		waitFor(() -> server.data.optJSONArray("Submissions").length() > 0);
		// Reads entry 0, so a test sees only the first submission the server stored.
		return server.data.getJSONArray("Submissions").getJSONObject(0).getJSONObject("Values");
	}

	@Test
	public void formShowsFieldsTitleAndButtons() {
		openForm();
		assertEquals("意见反馈", ((TextView) page.findViewById(R.id.base_title)).getText().toString());
		assertEquals(5, ActionView.getFieldHolders(form).size());
		assertNotNull(button("提交"));
		assertNotNull(button("提交并返回首页"));
		EditText name = (EditText) field("Name").view;
		// Returning false for the done action leaves that key to the editor's default handling.
		assertFalse(new NoOpEditorActionListener(form).onEditorAction(name, EditorInfo.IME_ACTION_DONE, null));
	}

	@Test
	public void formOpensInlineInAContainer() {
		openForm();
		ActionItem help = new ActionItem();
		help.zid = 1;
		help.actionId = 102;
		// Giving a container and layout params adds the launched form as a second child of
		// page.contentLayout, which the next line waits for.
		ActionLauncher.launchWithParam(page, help, "", page.contentLayout, new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		waitFor(() -> page.contentLayout.getChildCount() == 2);
		ActionView inline = (ActionView) page.contentLayout.getChildAt(1);
		waitFor(() -> ActionView.isLoaded(inline));
		assertNotNull(find(ActionView.getContentLayout(inline), "填写姓名后提交即可。"));
	}

	@Test
	public void submittedFormIsKeptAndShowsResult() throws Exception {
		openForm();
		((EditText) field("Name").view).setText("张三");
		button("提交").performClick();
		waitFor(() -> find(ActionView.getContentLayout(form), "感谢您的反馈，我们会尽快处理。") != null);
		// Province was never touched by the test, so "gd" is what the form sends for it as loaded.
		assertEquals("张三", lastSubmission().getString("Name"));
		assertEquals("gd", lastSubmission().getString("Province"));
		assertEquals("提交成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		press(AlertDialog.BUTTON_POSITIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// the result's linked action opens with the page's parameters
		find(ActionView.getContentLayout(form), "再写一条").performClick();
		assertEquals(100, waitForNext(page, BaseActivity.class).actionItem.actionId);
	}

	@Test
	public void resultDialogActsOnUiControl() {
		openForm();
		((EditText) field("Name").view).setText("李四");
		// Unlike the plain submit, this button's result dialog starts main when its positive
		// button is pressed.
		button("提交并返回首页").performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("提交成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		press(AlertDialog.BUTTON_POSITIVE);
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(main.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void refusalOffersItsActionsRetryAndClose() throws Exception {
		openForm();
		// Submitting without a name gets a refusal dialog with three items. Item 0 launches action
		// 102 and nothing is stored, and item 2 closes the page.
		button("提交").performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog refusal = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("请填写姓名", refusal.getTitle().toString());
		assertEquals(3, refusal.getItems().length);
		refusal.clickOnItem(0);
		assertEquals(102, waitForNext(page, BaseActivity.class).actionItem.actionId);
		assertEquals(0, server.data.getJSONArray("Submissions").length());

		refusal.clickOnItem(2);
		assertTrue(page.isFinishing());
	}

	@Test
	public void failedRequestOffersRetryAndQuit() throws Exception {
		openForm();
		((EditText) field("Name").view).setText("王五");
		// With the server down the request fails and an error dialog appears, whose negative
		// button finishes the page.
		server.stop();
		button("提交").performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(page.isFinishing());

		ShadowAlertDialog.reset();
		button("提交").performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The server is started again before retry is pressed so the rerun request reaches it. The
		// name typed earlier is still sent.
		server = StubServer.start(18080);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("王五", lastSubmission().getString("Name"));
	}

	@Test
	public void parentListRefillsDependentList() {
		openForm();
		Spinner province = (Spinner) field("Province").view;
		// Calls the selection listener directly with position 1. The City spinner and its options
		// are then refilled to one entry, labelled 杭州 with value "hz".
		province.getOnItemSelectedListener().onItemSelected(province, null, 1, 1);
		Spinner city = (Spinner) field("City").view;
		assertEquals(1, city.getAdapter().getCount());
		assertEquals("杭州", city.getAdapter().getItem(0));
		assertEquals("hz", ((CatalogItem) field("City").options.get(0)).value);
	}

	@Test
	public void multiChoiceKeepsWholeValues() throws Exception {
		openForm();
		ViewGroup boxes = (ViewGroup) field("Topics").view;
		// Each child of the Topics group is a CheckBoxItemView wrapping its CheckBox.
		CheckBox goods = ((CheckBoxItemView) boxes.getChildAt(0)).checkBox;
		CheckBox delivery = ((CheckBoxItemView) boxes.getChildAt(1)).checkBox;
		assertEquals(0xFF333333, goods.getCurrentTextColor());
		delivery.setChecked(true);
		goods.setChecked(true);
		// Checking delivery, then checking and unchecking goods, leaves only delivery's value,
		// written as "11,". The submission carries that same string.
		goods.setChecked(false);
		StringPair topics = (StringPair) ActionView.getCheckedValues(form).get(0);
		assertEquals("11,", topics.subtitle);
		((EditText) field("Name").view).setText("赵六");
		button("提交").performClick();
		assertEquals("11,", lastSubmission().getString("Topics"));
	}

	@Test
	public void photoIsShownClearedAndUploaded() throws Exception {
		// Storage is mounted and MediaScanner is registered under the "media" authority before the
		// form opens, so the camera button can start a capture.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		org.robolectric.Robolectric.buildContentProvider(MediaScanner.class).create("media");
		openForm();
		button("拍照").performClick();
		Intent capture = shadowOf(page).getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
		// Three bytes are written where the capture lands, in the app's external files folder,
		// before RESULT_OK is delivered.
		File photo = new File(Environment.getExternalStorageDirectory(), "Android/data/" + page.getPackageName() + "/files/camera.jpg");
		FileOutputStream out = new FileOutputStream(photo);
		out.write(new byte[] { 1, 2, 3 });
		out.close();
		shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
		waitFor(() -> true);
		ImageHolder holder = ActionView.getImageHolder(form);
		assertEquals(View.VISIBLE, holder.clearButton.getVisibility());
		// Clearing hides the clear button. A second capture result sets the photo again, and the
		// id sent as Photo keys the same three bytes in the server's uploads.
		holder.clearButton.performClick();
		assertEquals(View.GONE, holder.clearButton.getVisibility());

		shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
		waitFor(() -> true);
		((EditText) field("Name").view).setText("孙七");
		button("提交").performClick();
		String id = lastSubmission().getString("Photo");
		assertArrayEquals(new byte[] { 1, 2, 3 }, server.uploads.get(id));
	}

	@Test
	public void attachedFileCanBeRemoved() throws Exception {
		openForm();
		button("选择文件").performClick();
		Intent choose = shadowOf(page).getNextStartedActivityForResult().intent;
		assertEquals(FileListActivity.class.getName(), choose.getComponent().getClassName());
		File file = File.createTempFile("note", ".txt");
		// The chooser's result is a file Uri of a temp file. The file info view then replaces the
		// select view, and its second child removes the file and brings the select view back.
		shadowOf(page).receiveResult(choose, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		waitFor(() -> true);
		assertEquals(View.VISIBLE, ActionView.getFileInfoView(form).getVisibility());
		assertEquals(View.GONE, ActionView.getFileSelectView(form).getVisibility());
		((ViewGroup) ActionView.getFileInfoView(form)).getChildAt(1).performClick();
		assertEquals(View.VISIBLE, ActionView.getFileSelectView(form).getVisibility());
	}

	@Test
	public void pictureOpensEnlarged() {
		openForm();
		ViewGroup content = ActionView.getContentLayout(form);
		// The picture is the view right after its title text in the content layout.
		View picture = content.getChildAt(content.indexOfChild(find(content, "示例图片")) + 1);
		// the server's picture, not the 32-pixel load-failed placeholder
		waitFor(() -> ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) picture).getDrawable()).getBitmap().getWidth() == 64);
		picture.performClick();
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("/img/sample.png", intent.getStringExtra("SourceID"));
	}

	@Test
	public void picturesRefusedByABusyPoolLoadLater() throws Exception {
		org.json.JSONArray fields = server.data.getJSONArray("Forms").getJSONObject(0).getJSONArray("Fields");
		// Two more fields, one with an empty value and one with a path, are added before the app
		// starts so the loaded form includes them.
		fields.put(new JSONObject().put("Name", "Blank").put("Type", 4).put("Title", "空图片").put("Value", ""));
		fields.put(new JSONObject().put("Name", "Map").put("Type", 4).put("Title", "地图").put("Value", "/img/map.png"));
		home = startMain("demo-login");
		// a phone whose task pool is full for a moment: it takes the page's load and its first
		// picture, refuses the next two pictures, then takes all again
		int[] count = { 0 };
		org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(r -> {
			if (++count[0] == 3 || count[0] == 4)
				throw new java.util.concurrent.RejectedExecutionException();
			android.os.AsyncTask.THREAD_POOL_EXECUTOR.execute(r);
		});
		GridView grid = (GridView) home.findViewById(R.id.actionslist);
		grid.getAdapter().getView(0, null, grid).performClick();
		page = waitForNext(home, BaseActivity.class);
		form = (ActionView) page.contentLayout.getChildAt(0);
		waitFor(() -> ActionView.isLoaded(form));
		ViewGroup content = ActionView.getContentLayout(form);
		View map = content.getChildAt(content.indexOfChild(find(content, "地图")) + 1);
		// the blank picture gets none, and the map still comes once the first picture is in
		waitFor(() -> ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) map).getDrawable()).getBitmap().getWidth() == 64);
		// The count pins how many times the pool was asked, so any change in retrying refused
		// loads or in loading the blank picture shows up here.
		assertEquals(6, count[0]);
	}

	@Test
	public void commentIsCutAt140() {
		openForm();
		CommentItemView comment = (CommentItemView) ((View) field("Comment").view.getParent().getParent());
		// 150 characters exceed the limit, so the input keeps 140 and the counter turns red. A
		// single character then brings the counter back from red.
		comment.input.setText(new String(new char[150]).replace('\0', '字'));
		assertEquals(140, comment.input.getText().length());
		assertEquals(Color.RED, comment.counter.getCurrentTextColor());
		comment.input.setText("好");
		assertTrue(comment.counter.getText().toString().startsWith("1"));
		assertNotEquals(Color.RED, comment.counter.getCurrentTextColor());
	}

	/** The device's media scanner, which the camera intent asks for a content address. */
	public static class MediaScanner extends android.content.ContentProvider {
		/**
		 * Answers every method with a Bundle holding one fixed content Uri under "uri". The
		 * provider's other methods return empty results.
		 */
		@Override
		public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
			android.os.Bundle out = new android.os.Bundle();
			out.putParcelable("uri", Uri.parse("content://media/external/images/media/1"));
			return out;
		}

		public boolean onCreate() {
			return true;
		}

		public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			return null;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, android.content.ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
