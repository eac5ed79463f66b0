/*
 * Opens the action of a tapped gallery banner, taking it from the view's banner list by position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3411624.view.CListGalleryView;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	private CListGalleryView view;

	public GalleryItemClickListener(CListGalleryView view) {
		this.view = view;
	}

	public final void onItemClick(AdapterView adapterView, View itemView, int position, long id) {
		// The position must index an existing banner, otherwise the tap is ignored.
		if (CListGalleryView.getBannerItems(view).size() > 0
				&& CListGalleryView.getBannerItems(view).size() > position) {
			ListItem item = (ListItem) CListGalleryView.getBannerItems(view)
					.get(position);
			if (item.actions != null && item.actions.size() > 0) {
				// prefer the action flagged as default, else the first one
				ActionItem open = (ActionItem) item.actions.get(0);
				int index = 0;
				while (true) {
					if (index >= item.actions.size()) {
						break;
					} else if (((ActionItem) item.actions.get(index)).isDefault) {
						open = (ActionItem) item.actions.get(index);
						break;
					} else {
						index++;
					}
				}
				// This can only be null if the list itself holds a null entry.
				if (open != null) {
					ActionLauncher.launch(CListGalleryView.getActivity(view), open, null);
				}
			}
		}
	}
}
