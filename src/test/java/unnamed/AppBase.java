package unnamed;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.main;
import stubserver.StubServer;

/** Starts the replacement server for each test and drives activities until their work is done. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppBase {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(18080);
		UrlHelper.loginStr = "";
		UrlHelper.location = "";
		MyApplication.isLoggedIn = false;
		MyApplication.cartCount = 0;
		MyApplication.userId = 0;
		// a phone runs the AsyncTasks of an app that targets SDK 10 on the thread pool
		org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
		// the map key refusal of the app's start is not what a test looks for
		org.robolectric.shadows.ShadowToast.reset();
		// the home notice counts as seen, except in the tests of the notice
		android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
				.edit().putString("NotifyLastID", "n1").commit();
	}

	@After
	public void stopServer() {
		server.stop();
		// work still running from this test ends now, not in the next test
		try {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		} catch (Throwable ignored) {
		}
	}

	/** Runs the main looper until done holds; background tasks run meanwhile. */
	public static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			Assert.assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			pause(10);
		}
		// what the worker that made done true posts right after runs too
		pause(30);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** The first text view below view that shows text, or null. */
	public static android.view.View find(android.view.View view, String text) {
		if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text))
			return view;
		if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Presses a button of the dialog shown last. */
	public static void press(int button) {
		org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets delayed work of the main looper run. */
	public static void idleFor(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/**
	 * main with its home content loaded, for an account that already has a session. Robolectric's
	 * network location provider is off, so home loads without waiting for a fix.
	 */
	public main startMain(String loginStr) {
		if (loginStr != null)
			org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
					.putString("loginstr", loginStr).commit();
		main m = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> main.getMainState(m) != null);
		return m;
	}

	/** Taps the home item, or else the home group, titled title. */
	public static void openFromHome(main m, String title) {
		android.widget.GridView items = (android.widget.GridView) m.findViewById(cn.zhui.client3411624.R.id.actionslist);
		for (int i = 0; i < items.getAdapter().getCount(); i++)
			if (((ActionItem) items.getAdapter().getItem(i)).title.equals(title)) {
				items.getAdapter().getView(i, null, items).performClick();
				return;
			}
		android.widget.GridView groups = (android.widget.GridView) m.findViewById(cn.zhui.client3411624.R.id.home_groups);
		for (int i = 0; i < groups.getAdapter().getCount(); i++)
			if (groups.getAdapter().getItem(i).equals(title)) {
				groups.performItemClick(null, i, i);
				return;
			}
		Assert.fail("no home entry " + title);
	}

	/** The activity from started next, built from its intent. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		Assert.assertNotNull("nothing started", intent);
		Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Waits for from to start an activity, then builds it. */
	public static <T extends Activity> T waitForNext(Activity from, Class<T> type) {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from, type);
	}
}
