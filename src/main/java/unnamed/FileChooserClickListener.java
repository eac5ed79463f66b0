/*
 * Opens FileListActivity with the isExtends flag set, started for a result with request code 3 on
 * the ActionView's activity so that the chosen file returns there.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.FileListActivity;
import cn.zhui.client3411624.view.ActionView;

public final class FileChooserClickListener implements View.OnClickListener {
	private ActionView actionView;
	
	public FileChooserClickListener(ActionView actionView) {
		this.actionView = actionView;
	}
	
	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(view.getContext(), FileListActivity.class);
		intent.putExtra("isExtends", true);
		ActionView.getActivity(actionView).startActivityForResult(intent, 3);
	}
}
