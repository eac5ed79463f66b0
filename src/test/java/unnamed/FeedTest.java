/*
 * Opens the friends' feed from the home screen and the message history from the user centre,
 * checks what each list row shows against the stub server's data, then makes the server reject or
 * stop to check the error toasts. list reaches the list as the first child of the first view in
 * the screen's content layout, a path both screens share.
 */
package unnamed;

import static org.junit.Assert.*;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;

/** Friends' posts from home and the message history from the user centre. */
public class FeedTest extends AppBase {
	private static ListView list(BaseActivity a) {
		return (ListView) ((android.view.ViewGroup) a.contentLayout.getChildAt(0)).getChildAt(0);
	}

	@Test
	public void ownAndFollowedPosts() throws Exception {
		// A follow row with FollowerID 1 and UserID 2 puts user 2's post in the feed next to the
		// user's own, hence two rows.
		server.data.getJSONArray("Follows").put(new JSONObject().put("ID", 5).put("UserID", 2).put("FollowerID", 1));
		main home = startMain("demo-login");
		openFromHome(home, "好友动态");
		BaseActivity a = waitForNext(home, BaseActivity.class);
		ListView posts = list(a);
		assertEquals(2, posts.getAdapter().getCount());
		View own = posts.getAdapter().getView(0, null, posts);
		assertEquals("demo", ((TextView) own.findViewById(R.id.dyn_name)).getText().toString());
		// The own post has text and no pictures; the followed one has pictures, no text and one
		// comment.
		assertEquals("小帆咖啡 · 朝阳区", ((TextView) own.findViewById(R.id.dyn_text)).getText().toString());
		assertEquals(View.GONE, own.findViewById(R.id.dyn_images).getVisibility());
		View followed = posts.getAdapter().getView(1, null, posts);
		assertEquals(View.VISIBLE, followed.findViewById(R.id.dyn_images).getVisibility());
		assertEquals(View.GONE, followed.findViewById(R.id.dyn_text).getVisibility());
		assertEquals(1, ((android.view.ViewGroup) followed.findViewById(R.id.dyn_comments)).getChildCount());
	}

	@Test
	public void postsRefused() {
		main home = startMain("demo-login");
		// Changing loginStr after login makes the server reject the feed request, which the screen
		// reports with a please-log-in toast.
		UrlHelper.loginStr = "gone";
		openFromHome(home, "好友动态");
		waitFor(() -> ShadowToast.showedToast("请先登录"));
	}

	@Test
	public void messageHistoryFromTheUserCentre() {
		main home = startMain("demo-login");
		MyApplication.isLoggedIn = true;
		openFromHome(home, "个人中心");
		BaseActivity centre = waitForNext(home, BaseActivity.class);
		centre.findViewById(R.id.uc_entry_message).performClick();
		BaseActivity a = next(centre, BaseActivity.class);
		waitFor(() -> list(a).getAdapter() != null);
		assertEquals(2, list(a).getAdapter().getCount());
		// Each row is a single string: sender, two spaces, time, a line break, then the text.
		assertEquals("demo  2025-05-01 10:05\n好的，谢谢", list(a).getAdapter().getItem(0));
		assertEquals(0xFF333333, ((TextView) list(a).getAdapter().getView(0, null, list(a))).getCurrentTextColor());
		// With the server stopped, opening the history again ends in the data load error toast.
		server.stop();
		centre.findViewById(R.id.uc_entry_message).performClick();
		next(centre, BaseActivity.class);
		waitFor(() -> ShadowToast.showedToast(home.getString(R.string.tx_data_load_error)));
	}
}
