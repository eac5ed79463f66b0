/*
 * Inflates the action checkbox layout into this LinearLayout and keeps its CheckBox in a public
 * field, so an action screen can read or set the checked state directly.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.ActionView;

public final class CheckBoxItemView extends LinearLayout {
	public CheckBox checkBox;

	public CheckBoxItemView(ActionView view, Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.tx_action_checkbox, this, true);
		checkBox = (CheckBox) findViewById(R.id.action_checkbox_checkbox);
	}
}
