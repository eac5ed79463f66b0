package unnamed;

import cn.zhui.client3411624.HtmlModeActivity;

/** The site screen, as its init task and listeners reach it. */
public final class HtmlModeHolder {
	public final HtmlModeActivity activity;

	public HtmlModeHolder(HtmlModeActivity activity) {
		this.activity = activity;
	}
}
