/*
 * Tests the list of titles opened from the home group "我的收藏" against the stub server. open waits
 * until the adapter has rows, and the helpers read a row's title or remove a row with a long press
 * and OK, the same way a user does. Paging and pull-to-refresh are driven through the scroll and
 * pull helpers of CListFullTest, then each test checks the row count. The tests cover the home
 * button, removing entries until the empty tip shows, reloading after an opened entry returns
 * RESULT_OK, and how refusals and failures are shown.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.AlertDialogActivity;
import cn.zhui.client3411624.component.XListView;
import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.CListView;

/** The list of titles (the user's favourites), opened from its home group. */
public class CListViewTest extends ListTestBase {

	CListView open() {
		BaseActivity page = open("demo-login", "我的收藏");
		CListView v = (CListView) page.contentLayout.getChildAt(0);
		// Rows arrive after the page is shown, so later counts are only meaningful after this
		// wait.
		waitFor(() -> CListView.getListAdapter(v).getCount() > 0);
		return v;
	}

	static String row(ListView list, int position) {
		// Binds a fresh row and reads its title, which expects each row view to be a ListItemView.
		return ((ListItemView) list.getAdapter().getView(position, null, list)).titleView.getText().toString();
	}

	/** Removes the entry of row position as the user does: a long press, then OK. */
	static void remove(ListView list, int position) {
		// The long press brings up a confirmation; pressing its positive button sends the removal.
		list.getAdapter().getView(position, null, list).performLongClick();
		press(DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void rowsThenTheNextPageThenAgainWhenPulled() {
		CListView v = open();
		XListView list = (XListView) CListView.getListView(v);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("意见反馈", row(list, 0));
		// The list starts with 4 rows; reaching the end loads 2 more, up to 6, and a 300-pixel
		// pull reloads only the first page, so the count falls back to 4.
		CListFullTest.scrollToEnd(list);
		waitFor(() -> list.getAdapter().getCount() == 6);
		assertEquals("收藏 第6条", row(list, 5));
		CListFullTest.pull(list, 300);
		waitFor(() -> list.getAdapter().getCount() == 4);
	}

	@Test
	public void homeButtonBringsHomeBack() {
		CListView v = open();
		// The first child of the list view is the home button; it must bring the main activity
		// back with both clear-top and single-top flags.
		v.getChildAt(0).performClick();
		Intent intent = shadowOf(CListView.getActivity(v)).getNextStartedActivity();
		assertEquals(main.class.getName(), intent.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
	}

	@Test
	public void removedEntriesLeaveTheListThenTheTipShows() {
		CListView v = open();
		ListView list = (ListView) CListView.getListView(v);
		// Removing row 1 shifts the later rows up, so the former third entry becomes row 1. The
		// server list then keeps 5 of its entries.
		remove(list, 1);
		waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals("收藏 第3条", row(list, 1));
		assertEquals(5, server.data.optJSONArray("Lists").optJSONObject(1).optJSONArray("Items").length());
		for (int i = 0; i < 3; i++) {
			remove(list, 0);
			// left is copied into its own variable because the lambda can only capture an
			// effectively final value; the expected counts are 2, 1 and 0.
			int left = 2 - i;
			waitFor(() -> list.getAdapter().getCount() == left);
		}
		// Once no rows are left, the list is hidden and the tip text "暂无数据" takes its place.
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.VISIBLE, CListView.getTipView(v).getVisibility());
		assertEquals("暂无数据", ((TextView) v.findViewById(R.id.listTipText)).getText().toString());
	}

	@Test
	public void listLoadsAgainWhenAnEntryOpenedToChangeItComesBack() {
		CListView v = open();
		XListView list = (XListView) CListView.getListView(v);
		CListFullTest.scrollToEnd(list);
		waitFor(() -> list.getAdapter().getCount() == 6);
		BaseActivity page = CListView.getActivity(v);
		list.performItemClick(null, 0, 0);
		Intent form = waitForNext(page, BaseActivity.class).getIntent();
		// After two pages (6 rows), a RESULT_OK from the opened entry makes the list load its
		// first page again, back to 4 rows.
		shadowOf(page).receiveResult(form, Activity.RESULT_OK, null);
		waitFor(() -> list.getAdapter().getCount() == 4);
	}

	@Test
	public void refusalsAndFailuresAreShown() throws Exception {
		// the list of no one
		BaseActivity page = openRefused(30);
		// A list refused under code 30 is handed to an AlertDialogActivity, whose action item
		// carries action type 200001.
		assertEquals(200001, ((ActionItem) waitForNext(page, AlertDialogActivity.class).getIntent()
				.getSerializableExtra("ActionItem")).actionType);
		// a list that keeps its entries
		page = open("demo-login", "图片");
		ActionItem grid = page.actionItem;
		// Relaunches the picture group's own action item with action type 30, which opens it as a
		// title list whose entries the server refuses to remove.
		grid.actionType = 30;
		ActionLauncher.launch(page, grid, null);
		CListView v = (CListView) waitForNext(page, BaseActivity.class).contentLayout.getChildAt(0);
		waitFor(() -> CListView.getListAdapter(v).getCount() > 0);
		remove((ListView) CListView.getListView(v), 0);
		// The refused removal is shown in a toast, and the rows stay at 4.
		waitFor(() -> ShadowToast.showedToast("这个列表不能删除"));
		assertEquals(4, CListView.getListAdapter(v).getCount());
		// no answer at all: told, and the list stays as it was
		server.stop();
		// With the server down, a pull reports the failure in a toast and leaves the 4 rows in
		// place.
		CListFullTest.pull((XListView) CListView.getListView(v), 300);
		waitFor(() -> ShadowToast.showedToast("数据加载失败，请稍后再试"));
		assertEquals(4, CListView.getListAdapter(v).getCount());
	}
}
