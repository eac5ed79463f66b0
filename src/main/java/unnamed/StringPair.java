/*
 * Plain holder for a title and its subtitle, both public and mutable.
 */
package unnamed;

import cn.zhui.client3411624.view.ActionView;

public final class StringPair {
	public String title;
	public String subtitle;

	public StringPair(ActionView view, String title, String subtitle) {
		this.title = title;
		this.subtitle = subtitle;
	}
}
