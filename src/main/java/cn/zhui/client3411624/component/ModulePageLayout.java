/*
 * Turns each block of a module page into a view, in order. A Grid or List block gets a holder
 * whose view is tagged with the block's items and sends clicks to onItemClick; any other type
 * becomes a spinner. Every view shows the items' titles. Each spinner adds a slot to
 * selectedStates, and render clears old views and slots first, so it can be called again for a new
 * page.
 */
package cn.zhui.client3411624.component;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import cn.zhui.client3411624.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.GridLayoutHolder;
import unnamed.ListLayoutHolder;
import unnamed.ModuleBlock;
import unnamed.ModuleHolder;
import unnamed.ModulePage;
import unnamed.ModuleSpinnerListener;

/**
 * The native blocks of a module page: grids and lists of items that open their action, and
 * selects, each of which keeps whether its first choice is chosen.
 */
public class ModulePageLayout extends LinearLayout implements AdapterView.OnItemClickListener {
	private final ArrayList selectedStates = new ArrayList();
	private BaseActivity activity;

	public ModulePageLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void render(ModulePage page, BaseActivity activity) {
		this.activity = activity;
		removeAllViews();
		selectedStates.clear();
		for (int i = 0; i < page.blocks.size(); i++) {
			ModuleBlock block = (ModuleBlock) page.blocks.get(i);
			ArrayList titles = new ArrayList();
			for (int j = 0; j < block.items.size(); j++)
				titles.add(((ActionItem) block.items.get(j)).title);
			ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, titles);
			// equals is called on block.type, so it must not be null; any type other than Grid or
			// List becomes a select.
			if (block.type.equals("Grid")) {
				GridLayoutHolder holder = new GridLayoutHolder(this, getContext());
				holder.gridView.setAdapter(adapter);
				// The tag holds the item list, so onItemClick maps a click position straight back
				// to its ActionItem.
				holder.gridView.setTag(block.items);
				holder.gridView.setOnItemClickListener(this);
				addView(holder);
			} else if (block.type.equals("List")) {
				ListLayoutHolder holder = new ListLayoutHolder(this, getContext());
				holder.listView.setAdapter(adapter);
				holder.listView.setTag(block.items);
				holder.listView.setOnItemClickListener(this);
				addView(holder);
			} else {
				Spinner spinner = new Spinner(getContext());
				spinner.setAdapter(adapter);
				// The holder's index counts spinners only; for example, the second select on a
				// page gets 1 even after grids. It is taken before the add, so it names the new
				// slot.
				spinner.setOnItemSelectedListener(new ModuleSpinnerListener(new ModuleHolder(this, selectedStates.size()), this));
				selectedStates.add(Boolean.TRUE);
				addView(spinner);
			}
		}
	}

	/** An item of a grid or list opens its action. */
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ActionLauncher.launch(activity, (ActionItem) ((ArrayList) parent.getTag()).get(position), null);
	}

	public static List getSelectedStates(ModulePageLayout layout) {
		return layout.selectedStates;
	}
}
