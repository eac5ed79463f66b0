/*
 * Launches the first action of a result response through the action view, passing the actionParam
 * of the action view's current item; the response must hold at least one action.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client3411624.view.ActionView;

public final class ResultLinkClickListener implements OnClickListener {
	private ActionView actionView;
	private ActionResponse actionList;

	public ResultLinkClickListener(ActionView view, ActionResponse response) {
		actionView = view;
		actionList = response;
	}

	@Override
	public final void onClick(View v) {
		ActionView.launchAction(actionView, ActionView.getActivity(actionView), (ActionItem)actionList.actions.get(0), ActionView.getActionItem(actionView).actionParam);
	}

}
