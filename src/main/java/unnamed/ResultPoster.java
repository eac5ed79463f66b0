package unnamed;

import cn.zhui.client3411624.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs on the UI thread to show the server's response for a load that did not succeed.
 */
final class ResultPoster implements Runnable {
	private ApiResponse result;
	private String text;
	private PageLoadTask outer;

	ResultPoster(PageLoadTask outer, ApiResponse result,
			String text) {
		this.outer = outer;
		this.result = result;
		this.text = text;
	}

	public final void run() {
		outer.view.showResponseDialog(CListGridImgTxtView.getHostActivity(outer.view), result);
		ArrayList list = new ArrayList();
		HashMap hashMap = new HashMap();
		hashMap.put("text", text);
		list.add(hashMap);
	}
}
