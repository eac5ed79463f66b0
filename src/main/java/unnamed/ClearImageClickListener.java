/*
 * Clears the chosen file of an ActionView: the file URI becomes null, and the file picker view is
 * shown again in place of the file info view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener {
	private ActionView actionView;
	
	public ClearImageClickListener(ActionView actionView) {
		this.actionView = actionView;
	}
	
	@Override
	public final void onClick(View view)
	{
		ActionView.setFileUri(actionView, null);
		ActionView.getFileSelectView(actionView).setVisibility(View.VISIBLE);
		ActionView.getFileInfoView(actionView).setVisibility(View.GONE);
	}
}
