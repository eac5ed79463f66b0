/*
 * A LinearLayout that inflates grid_layout into itself and exposes its MyGridView child as
 * gridView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.ModulePageLayout;
import cn.zhui.client3411624.component.MyGridView;

/*
 * Holds a grid view inflated from a layout
 */
public final class GridLayoutHolder extends LinearLayout{
	public MyGridView gridView;
	public GridLayoutHolder(ModulePageLayout mpl, Context context){
		super(context);
		// With this as the root the inflated views are attached and v is this layout, so the
		// lookup searches its children.
		View  v =  inflate(context, R.layout.grid_layout, this);
		gridView = (MyGridView) v.findViewById(R.id.gridView); 
	}

}
