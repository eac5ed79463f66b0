/*
 * Returns to the main activity when clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.CListView;

public final class ListHomeClickListener implements android.view.View.OnClickListener {
	private CListView listView;
	public ListHomeClickListener(CListView pListView){
		listView = pListView;
	}
	
	@Override
	public final void onClick(View v) {
		Intent _intent = new Intent(CListView.getActivity(listView), main.class);
		// CLEAR_TOP together with SINGLE_TOP removes the activities above an existing main
		// instance and delivers the intent to it, instead of creating a new one.
		_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		_intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(listView).startActivity(_intent);
	}
}
