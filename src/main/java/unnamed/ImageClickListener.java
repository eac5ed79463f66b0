package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.CListGridImgTxtView;

/**
 * Tapping a thumbnail reloads from page 1 with the image's id as sourceId. resetPending makes
 * ListRefreshTask clear both lists first.
 */
final class ImageClickListener implements View.OnClickListener {
	private ImageAdapter adapter;
	private ImageData item;

	ImageClickListener(ImageAdapter imageAdapter, ImageData imageData) {
		adapter = imageAdapter;
		item = imageData;
	}

	public final void onClick(View view) {
		CListGridImgTxtView.setPage(adapter.view, 1);
		CListGridImgTxtView.getRequestParams(adapter.view).sourceId = item.id;
		CListGridImgTxtView.setResetPending(adapter.view, true);
		CListGridImgTxtView.getProgressDialog(adapter.view).show();
		new Thread(CListGridImgTxtView.getLoadTask(adapter.view))
				.start();
	}
}
