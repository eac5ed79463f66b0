/*
 * Refresh callback that pushes the response's title to the ActionView's hosting activity; a null
 * title leaves the current title unchanged.
 */
package unnamed;

import cn.zhui.client3411624.view.ActionView;

public final class ActionResultCallback implements Callback {
	private ActionView actionView;
	private ActionResponse result;
	
	public ActionResultCallback(ActionView actionView, ActionResponse result) {
		this.actionView = actionView;
		this.result = result;
	}
	
	@Override
	public final void onRefresh()
	{
		if(result.title != null) {
			ActionView.getActivity(actionView).updateTitle(result.title, null);
		}
	}
}
