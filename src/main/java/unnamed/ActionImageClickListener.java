/*
 * Opens the image dialog activity for a tapped field image, passing the field's source id as the
 * "SourceID" extra; the action view's activity builds and starts the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client3411624.ImageViewDialogActivity;
import cn.zhui.client3411624.view.ActionView;

public final class ActionImageClickListener implements OnClickListener {
	private ActionView actionView;
	private FieldInfo item;

	public ActionImageClickListener(ActionView view, FieldInfo item) {
		actionView = view;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.sourceId);
		ActionView.getActivity(actionView).startActivity(intent);
	}
}
