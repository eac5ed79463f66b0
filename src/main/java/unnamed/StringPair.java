package unnamed;

import cn.zhui.client3411624.view.ActionView;

public final class StringPair {
	public String title;
	public String subtitle;

	/**
	 * Only the two strings are stored; the view argument is not kept.
	 */
	public StringPair(ActionView view, String s, String s1) {
		title = s;
		subtitle = s1;
	}
}
