package unnamed;

import cn.zhui.client3411624.component.ModulePageLayout;

/** A select of a module page: its layout and its place in the layout's selected states. */
public final class ModuleHolder {
	ModulePageLayout pageLayout;
	int index;

	public ModuleHolder(ModulePageLayout pageLayout, int index) {
		this.pageLayout = pageLayout;
		this.index = index;
	}
}
