/*
 * Runs the whole app under Robolectric against a StubServer on port 18080 and waits until the home
 * activity has its state. It then prints the home title, the titles of the action grid's items and
 * the group grid's items. The server is stopped in finally so the port is freed even when a step
 * throws.
 */
package cn.zhui.client3411624;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import stubserver.StubServer;
import unnamed.ActionItem;

/**
 * Starts the app as a phone would, against the replacement server, and prints what its first
 * screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		StubServer server = StubServer.start(18080);
		try {
			main home = Robolectric.buildActivity(main.class).setup().get();
			// Polls every 20 ms for up to 15 seconds, idling the main looper so posted UI work
			// runs. If the state never arrives, the prints still run on whatever the screen shows.
			for (long end = System.currentTimeMillis() + 15000; main.getMainState(home) == null
					&& System.currentTimeMillis() < end; Thread.sleep(20))
				shadowOf(Looper.getMainLooper()).idle();
			System.out.println("Home: " + ((TextView) home.findViewById(R.id.home_title)).getText());
			ListAdapter items = ((GridView) home.findViewById(R.id.actionslist)).getAdapter();
			for (int i = 0; items != null && i < items.getCount(); i++)
				System.out.println("  item: " + ((ActionItem) items.getItem(i)).title);
			ListAdapter groups = ((GridView) home.findViewById(R.id.home_groups)).getAdapter();
			for (int i = 0; groups != null && i < groups.getCount(); i++)
				System.out.println("  group: " + groups.getItem(i));
		} finally {
			server.stop();
		}
	}
}
