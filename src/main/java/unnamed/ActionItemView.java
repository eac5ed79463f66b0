/*
 * Builds one row of an action screen by inflating its layout into this LinearLayout and caching
 * the left and right containers, icon and action button as public fields for the caller to fill.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.ActionView;

public final class ActionItemView extends LinearLayout {
	public RelativeLayout leftLayout;
	public RelativeLayout rightLayout;
    public ImageView icon;
    public Button actionButton;

    public ActionItemView(ActionView view, Context context) {
        super(context);
        // Passing true attaches the inflated views as children of this layout, so the findViewById
        // lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.tx_action_item, this, true);
        leftLayout = (RelativeLayout)findViewById(R.id.action_item_left);
        rightLayout = (RelativeLayout)findViewById(R.id.action_item_right);
        icon = (ImageView)findViewById(R.id.action_item_icon);
        actionButton = (Button)findViewById(R.id.button_action);
    }
}
