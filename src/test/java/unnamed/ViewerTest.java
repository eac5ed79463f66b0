/*
 * Tests that reach the picture dialog, the image viewer, the media player and the file list the
 * way the app opens them. find walks a view tree to locate controls by type and content instead of
 * by id, which the feedback form tests use. openForm opens the first home grid entry and waits for
 * its "选择文件" button. viewer builds ImageViewerActivity directly from an intent with a SourceID.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.FileListActivity;
import cn.zhui.client3411624.ImageViewDialogActivity;
import cn.zhui.client3411624.ImageViewerActivity;
import cn.zhui.client3411624.MediaPlayerActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;

/** The picture dialog and viewer, the media player and the file list, as the app reaches them. */
public class ViewerTest extends AppBase {

	/** The first view under root of type that matches. */
	static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
		// Pre-order and depth-first: the root is tested first, then children in order, so the
		// first match in layout order wins; null when nothing matches.
		if (type.isInstance(root) && test.test(type.cast(root)))
			return type.cast(root);
		// For a view that is not a ViewGroup the loop condition fails at once.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), type, test);
			if (found != null)
				return found;
		}
		return null;
	}

	/** The feedback form, opened from its home item. */
	BaseActivity openForm() {
		main m = startMain("demo-login");
		GridView grid = (GridView) m.findViewById(R.id.actionslist);
		grid.getAdapter().getView(0, null, grid).performClick();
		BaseActivity form = waitForNext(m, BaseActivity.class);
		// The form is ready once its file button exists.
		waitFor(() -> find(form.contentLayout, Button.class, b -> b.getText().toString().equals("选择文件")) != null);
		return form;
	}

	ImageViewerActivity viewer() {
		// Built directly rather than through the app, with a relative SourceID.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class).putExtra("SourceID", "/img/sample.png");
		return Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
	}

	@Test
	public void formPictureOpensDialogThenViewer() {
		BaseActivity form = openForm();
		// The first ImageView with a click listener in the form.
		find(form.contentLayout, ImageView.class, View::hasOnClickListeners).performClick();
		ImageViewDialogActivity dialog = next(form, ImageViewDialogActivity.class);
		assertEquals("/img/sample.png", dialog.getIntent().getStringExtra("SourceID"));
		// Tapping the dialog's picture opens the viewer with the same SourceID and finishes the
		// dialog.
		dialog.findViewById(R.id.dialog_view).performClick();
		assertEquals("/img/sample.png", next(dialog, ImageViewerActivity.class).getIntent().getStringExtra("SourceID"));
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void viewerShowsThePictureAndItsPanel() {
		ImageViewerActivity v = viewer();
		WebView web = (WebView) v.findViewById(R.id.viewer_web);
		assertEquals("http://127.0.0.1:18080/img/sample.png", shadowOf(web).getLastLoadedUrl());
		View panel = v.findViewById(R.id.viewer_panel);
		v.findViewById(R.id.viewer_menu).performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		v.findViewById(R.id.viewer_menu).performClick();
		assertEquals(View.GONE, panel.getVisibility());
		// Touching the web page shows the panel; idleFor(4) lets it hide again.
		web.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.VISIBLE, panel.getVisibility());
		idleFor(4);
		assertEquals(View.GONE, panel.getVisibility());
		GridView grid = (GridView) v.findViewById(R.id.viewer_grid);
		// Grid entry 0 returns home with FLAG_ACTIVITY_CLEAR_TOP set; entry 1 saves the picture.
		grid.getAdapter().getView(0, null, grid).performClick();
		Intent home = shadowOf(v).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		v.findViewById(R.id.viewer_close).performClick();
		assertTrue(v.isFinishing());
	}

	@Test
	public void viewerSavesThePicture() {
		ImageViewerActivity v = viewer();
		GridView grid = (GridView) v.findViewById(R.id.viewer_grid);
		grid.getAdapter().getView(1, null, grid).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// The saved file takes the last segment of the SourceID and lands in the app's external
		// Pictures folder; a nonzero length shows bytes were written.
		File saved = new File(v.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sample.png");
		assertEquals("图片已保存：" + saved.getPath(), ShadowToast.getTextOfLatestToast());
		assertTrue(saved.length() > 0);
	}

	@Test
	public void viewerLoadErrorIsToasted() {
		ImageViewerActivity v = viewer();
		WebView web = (WebView) v.findViewById(R.id.viewer_web);
		// The viewer's WebViewClient is called directly, and its description follows the "加载失败: "
		// prefix in the toast.
		shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "无法连接", "http://127.0.0.1:18080/img/sample.png");
		assertEquals("加载失败: 无法连接", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void homeItemPlaysItsMediaFile() {
		// ShadowMediaPlayer reports 61000 ms for this URL with no preparation delay, which the
		// player shows as " / 1:01".
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:18080/media/intro.wav"),
				new ShadowMediaPlayer.MediaInfo(61000, 0));
		main m = startMain("demo-login");
		openFromHome(m, "宣传片");
		MediaPlayerActivity p = next(m, MediaPlayerActivity.class);
		TextView time = (TextView) p.findViewById(R.id.media_time);
		waitFor(() -> time.getText().toString().endsWith(" / 1:01"));
		assertEquals(View.GONE, p.findViewById(R.id.media_loading).getVisibility());
		// The play button toggles: first tap pauses, second resumes.
		p.findViewById(R.id.media_play).performClick();
		assertFalse(MediaPlayerActivity.getPlayer(p).isPlaying());
		p.findViewById(R.id.media_play).performClick();
		assertTrue(MediaPlayerActivity.getPlayer(p).isPlaying());
		p.findViewById(R.id.media_close).performClick();
		assertTrue(p.isFinishing());
	}

	@Test
	public void formFileIsPickedFromTheFileList() throws Exception {
		// docs/note.txt is created in external storage before the form opens.
		File dir = new File(Environment.getExternalStorageDirectory(), "docs");
		dir.mkdirs();
		java.nio.file.Files.write(new File(dir, "note.txt").toPath(), "hi".getBytes());
		BaseActivity form = openForm();
		find(form.contentLayout, Button.class, b -> b.getText().toString().equals("选择文件")).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
		// The file list is started for a result with request code 3.
		assertEquals(3, started.requestCode);
		FileListActivity files = Robolectric.buildActivity(FileListActivity.class, started.intent).setup().get();
		ListView list = (ListView) ((ViewGroup) files.findViewById(android.R.id.content)).getChildAt(0);
		// Entries are found by value, not position: directories end in "/", so "docs/" is opened
		// first, then the file.
		list.performItemClick(null, java.util.Arrays.asList(adapterItems(list)).indexOf("docs/"), 0);
		list.performItemClick(null, java.util.Arrays.asList(adapterItems(list)).indexOf("note.txt"), 0);
		assertEquals(Activity.RESULT_OK, shadowOf(files).getResultCode());
		// The list's result is handed back to the form, which then shows the file name.
		shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(files).getResultIntent());
		assertNotNull(find(form.contentLayout, TextView.class, t -> t.getText().toString().equals("note.txt")));
	}

	/**
	 * Copies the adapter's items into an array so Arrays.asList can search them with indexOf.
	 */
	static Object[] adapterItems(ListView list) {
		Object[] items = new Object[list.getAdapter().getCount()];
		for (int i = 0; i < items.length; i++)
			items[i] = list.getAdapter().getItem(i);
		return items;
	}
}
