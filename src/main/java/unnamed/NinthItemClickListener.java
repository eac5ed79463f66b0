/*
 * On click, copies the sourceId of the ninth LayoutImageItem in the module list into the shared
 * intent as "SourceID" and starts that intent from the given activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.component.LayoutImageView;

import java.util.List;

public final class NinthItemClickListener implements View.OnClickListener {
	private Intent intent;
	private BaseActivity activity;
	private List items;

	public NinthItemClickListener(final LayoutImageView imageView, Intent intent,
			List moduleItems, BaseActivity activity) {
		this.intent = intent;
		this.items = moduleItems;
		this.activity = activity;
	}

	// opens the ninth item
	@Override
	public final void onClick(View view) {

		// Index 8 is the ninth item, so the list needs at least nine entries or get throws
		// IndexOutOfBoundsException.
		LayoutImageItem ninthItem = (LayoutImageItem) this.items.get(8);
		// The same intent is reused on every click, so each click overwrites the previous SourceID
		// extra.
		this.intent.putExtra("SourceID", ninthItem.sourceId);
		this.activity.startActivity(this.intent);

	}
}
