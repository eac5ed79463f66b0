/*
 * On click, copies the sourceId of the first LayoutImageItem in the module list into the shared
 * intent as "SourceID" and starts that intent from the given activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.component.LayoutImageView;

import java.util.List;

public final class FirstItemClickListener implements View.OnClickListener {
	private Intent intent;
	private BaseActivity activity;
	private List items;

	public FirstItemClickListener(final LayoutImageView imageView, Intent intent,
			List moduleItems, BaseActivity activity) {
		this.intent = intent;
		this.items = moduleItems;
		this.activity = activity;
	}

	// opens the first item
	@Override
	public final void onClick(View view) {

		// Expects a non-empty list of LayoutImageItem; an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		LayoutImageItem firstItem = (LayoutImageItem) this.items.get(0);
		// The same intent is reused on every click, so each click overwrites the previous SourceID
		// extra.
		this.intent.putExtra("SourceID", firstItem.sourceId);
		this.activity.startActivity(this.intent);

	}
}
