package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.AbsListView;
import android.widget.GridView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListGridView;
import cn.zhui.client3411624.view.ModulePageView;

/** The list shown as a grid of pictures, opened from its home group. */
public class CListGridTest extends AppBase {

	static CListGridView open(String login) {
		BaseActivity page = ListTests.open(login, 32);
		CListGridView v = (CListGridView) page.contentLayout.getChildAt(0);
		waitFor(() -> CListGridView.getGridView(v).getAdapter() != null);
		return v;
	}

	static void scrollToEnd(GridView grid) {
		AbsListView.OnScrollListener listener = ReflectionHelpers.getField(grid, "mOnScrollListener");
		int count = grid.getAdapter().getCount();
		listener.onScroll(grid, count - 2, 2, count);
	}

	@Test
	public void firstPageThenTheNext() {
		CListGridView v = open("demo-login");
		GridView grid = CListGridView.getGridView(v);
		assertEquals(4, grid.getAdapter().getCount());
		assertEquals("图片", ListTests.title(CListGridView.getActivity(v)));
		scrollToEnd(grid);
		waitFor(() -> grid.getAdapter().getCount() == 6);
		assertFalse(CListGridView.getProgressDialog(v).isShowing());
		// the last page is shown: no more is asked for
		scrollToEnd(grid);
		assertFalse(CListGridView.isLoading(v));
	}
}
