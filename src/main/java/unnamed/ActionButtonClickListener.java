/*
 * Click handler for a form button built by ActionViewBuilder. It keeps the button's action and the
 * response's field list, and passes both with the builder's ActionView to ActionView.runAction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.ActionView;

import java.util.ArrayList;

final class ActionButtonClickListener implements View.OnClickListener {
	private ActionItem action;
    private ArrayList items;
    private ActionViewBuilder parent;

    ActionButtonClickListener(ActionViewBuilder actionviewbuilder, ActionItem action, ArrayList arraylist)
    {
        parent = actionviewbuilder;
        this.action = action;
        items = arraylist;
    }

    @Override
    public final void onClick(View v)
    {
        ActionView.runAction(parent.actionView, v.getContext(), action, items);
    }
}
