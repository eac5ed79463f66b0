/*
 * Opens ImageViewDialogActivity for an image field, passing the field's sourceId as the "SourceID"
 * extra; it uses startActivity, so no result comes back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.ImageViewDialogActivity;
import cn.zhui.client3411624.view.ActionView;

public final class ImageViewClickListener2 implements View.OnClickListener {
	private ActionView actionView;
	private FieldInfo fieldInfo;
	
	public ImageViewClickListener2(ActionView actionView, FieldInfo fieldInfo) {
		this.actionView = actionView;
		this.fieldInfo = fieldInfo;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
		intent.putExtra("SourceID", fieldInfo.sourceId);
		ActionView.getActivity(actionView).startActivity(intent);
	}
}
