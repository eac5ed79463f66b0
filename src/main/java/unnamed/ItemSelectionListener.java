/*
 * Highlights the selected grid cell with the pressed colour and restores the previously selected
 * cell. Only one cell is tracked at a time.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListGridView;

public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
	private CListGridView view;
	/**
	 * The colour to restore on the previous cell. It starts at 0 and is set to the normal list
	 * colour on each selection.
	 */
	private int selectedColor;
	private View selectedView;

	public ItemSelectionListener(CListGridView view) {
		this.view = view;
		selectedColor = 0;
		selectedView = null;
	}

	public final void onItemSelected(AdapterView adapterView, View selected, int position, long id) {
		try {
			// On the first selection there is no previous cell to restore.
			if (selectedView != null) {
				selectedView.setBackgroundColor(selectedColor);
			}
			selectedColor = view.getResources().getColor(R.color.list_bg_normal);
			selectedView = selected;
			selected.setBackgroundColor(selected.getResources().getColor(R.color.list_bg_pressed));
		} catch (Exception e) {
		}
	}

	/**
	 * The last selected cell is restored but stays tracked, so the next selection restores it
	 * again.
	 */
	public final void onNothingSelected(AdapterView adapterView) {
		if (selectedView != null) {
			selectedView.setBackgroundColor(selectedColor);
		}
	}
}
