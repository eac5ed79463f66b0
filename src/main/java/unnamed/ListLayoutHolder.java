/*
 * A LinearLayout that inflates list_layout into itself and exposes its MyListView child as
 * listView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.ModulePageLayout;
import cn.zhui.client3411624.component.MyListView;

/*
 * Holds a list view inflated from a layout
 */
public final class ListLayoutHolder extends LinearLayout{
	public MyListView listView;
	public ListLayoutHolder(ModulePageLayout mpl, Context context){
		super(context);
		// With this as the root the inflated views are attached and v is this layout, so the
		// lookup searches its children.
		View  v =  inflate(context, R.layout.list_layout, this);
		listView = (MyListView) v.findViewById(R.id.listView); 
	}

}
