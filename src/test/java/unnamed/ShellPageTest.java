/*
 * Checks the page BaseActivity shows when the first home group is opened. The tests cover its
 * sliding panel, which opens to two thirds of the screen width when dragged, switching pages from
 * that panel, and its tip bar. drag sends one down, move and up sequence at a fixed y, and offset
 * reads the panel's left margin, so panel position is asserted through that margin. The last test
 * runs ShareWebpageTask by itself and reads the last request captured by MyApplication.wxApi.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.ActionView;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/** A page opened from a home group: its slide panel of the group's pages and its tip bar; WeChat share. */
public class ShellPageTest extends AppBase {

	BaseActivity openGroup() {
		main m = startMain("demo-login");
		GridView groups = (GridView) m.findViewById(R.id.home_groups);
		// performItemClick at position 0 runs the grid's item listener as a tap on the first group
		// would, with no item view.
		groups.performItemClick(null, 0, 0);
		return waitForNext(m, BaseActivity.class);
	}

	static void drag(View v, float fromX, float toX) {
		// All three events share one down time and are 10 ms apart, so a drag from 10 to 150
		// arrives as one gesture moving 140 px right.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 10, 0));
	}

	static int offset(BaseActivity a) {
		// The panel's left margin is the slide offset: 0 when shut and screenWidth * 2 / 3 when
		// open, so 320 on a 480-wide screen.
		return ((FrameLayout.LayoutParams) a.slidingMenu.getLayoutParams()).leftMargin;
	}

	@Test
	public void dragShowsTheGroupsPagesAndARowOpensOne() {
		BaseActivity a = openGroup();
		LinearLayout pages = (LinearLayout) a.findViewById(R.id.base_pages);
		assertEquals(2, pages.getChildCount());
		drag(a.slidingMenu, 10, 150);
		waitFor(() -> offset(a) == a.screenWidth * 2 / 3);
		pages.getChildAt(1).performClick();
		// Picking the second row shuts the panel and replaces the content with a single
		// ActionView, whose title base_title then shows.
		waitFor(() -> offset(a) == 0 && a.contentLayout.getChildCount() == 1);
		assertTrue(a.contentLayout.getChildAt(0) instanceof ActionView);
		assertEquals("帮助", ((android.widget.TextView) a.findViewById(R.id.base_title)).getText().toString());
	}

	@Test
	public void touchClosesThePanelAndUntouchablePageKeepsIt() {
		BaseActivity a = openGroup();
		drag(a.slidingMenu, 10, 150);
		waitFor(() -> offset(a) > 0);
		// The first wait sees the slide start, the second its end at the full offset.
		waitFor(() -> offset(a) == a.screenWidth * 2 / 3);
		long t = SystemClock.uptimeMillis();
		// A single down event on the activity shuts the open panel.
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 10, 0));
		waitFor(() -> offset(a) == 0);
		// a page that needs sideways drags keeps the panel shut
		a.slidingMenu.setTouchable(false);
		drag(a.slidingMenu, 10, 150);
		idleFor(1);
		assertEquals(0, offset(a));
	}

	@Test
	public void tipBarHidesOnTapOrAfterAWhile() {
		BaseActivity a = openGroup();
		assertEquals(View.VISIBLE, a.tipView.getVisibility());
		a.tipView.performClick();
		assertEquals(View.GONE, a.tipView.getVisibility());
		BaseActivity b = openGroup();
		assertEquals(View.VISIBLE, b.tipView.getVisibility());
		// The second page's tip bar is not tapped; it must hide by itself during the idle.
		idleFor(6);
		assertEquals(View.GONE, b.tipView.getVisibility());
	}

	@Test
	public void webPageShareReachesWeChatWhichIsAbsent() {
		// With the last argument true the request must target WXSceneTimeline; a non-null
		// thumbData shows a thumbnail was attached.
		new ShareWebpageTask("http://127.0.0.1:18080/img/share.png", "http://127.0.0.1:18080/html/notice.html", "新版本",
				"公告", true).execute();
		waitFor(() -> MyApplication.wxApi.lastReq != null);
		SendMessageToWX.Req req = MyApplication.wxApi.lastReq;
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals("公告", req.message.title);
		assertEquals("http://127.0.0.1:18080/html/notice.html", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
		assertNotNull(req.message.thumbData);
	}
}
