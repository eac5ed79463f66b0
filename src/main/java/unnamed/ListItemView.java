/*
 * Inflates the list_item layout into a row and exposes its divider and title view, so code
 * building list rows can change them directly. The activity argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;

/**
 * Content ListView ItemView
 * 
 *
 */
public final class ListItemView extends LinearLayout {
	
	public View divider;
	public TextView titleView;

	public ListItemView(BaseActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.list_item, this);
		divider = this.findViewById(R.id.list_divider);
		titleView = (TextView) findViewById(R.id.list_item_title);
		
	}
}
