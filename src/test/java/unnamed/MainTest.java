package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import android.view.View;
import android.widget.GridView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;

public class MainTest extends AppBase {

	@Test
	public void homeLoadsWithoutLocationFix() {
		main m = startMain("demo-login");
		GridView grid = (GridView) m.findViewById(R.id.actionslist);
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals(View.VISIBLE, m.findViewById(R.id.maincontent).getVisibility());
		assertEquals(View.GONE, m.findViewById(R.id.loadingdiv).getVisibility());
	}
}
