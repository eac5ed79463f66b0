/*
 * Records in the page layout's selected-state list whether the spinner at the holder's index shows
 * its first entry: position 0 stores true, any other position false.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3411624.component.ModulePageLayout;

public final class ModuleSpinnerListener implements
		AdapterView.OnItemSelectedListener {
	private ModuleHolder holder;

	public ModuleSpinnerListener(ModuleHolder holder,
			ModulePageLayout pageLayout) {
		this.holder = holder;
	}

	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		if (position == 0) {
			ModulePageLayout.getSelectedStates(this.holder.pageLayout).set(this.holder.index, true);
		} else {
			ModulePageLayout.getSelectedStates(this.holder.pageLayout).set(this.holder.index, false);
		}
	}

	/**
	 * Clearing the selection leaves the stored state as it was.
	 */
	public final void onNothingSelected(AdapterView parent) {
	}

}
