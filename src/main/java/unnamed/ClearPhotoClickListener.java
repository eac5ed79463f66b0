/*
 * Removes the picked photo from an ActionView by nulling its image URI, clearing the preview
 * bitmap and hiding the clear button.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.ActionView;

public final class ClearPhotoClickListener implements View.OnClickListener {
	private ActionView actionView;
	
	public ClearPhotoClickListener(ActionView actionView) {
		this.actionView = actionView;
	}
	
	@Override
	public final void onClick(View view) {
		ActionView.setImageUri(actionView, null);
		ActionView.getImageHolder(actionView).imageView.setImageBitmap(null);
		ActionView.getImageHolder(actionView).clearButton.setVisibility(View.GONE);
	}
}
