/*
 * Opens the commenter's profile when the avatar is clicked, launching action type 200009 with
 * '&hpUid=' plus the user id. A user id of 0 or below does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;
	private CommentItem item;

	UserProfileClickListener(CommentListAdapter listAdapter, CommentItem commentItem) {
		adapter = listAdapter;
		item = commentItem;
	}

	public final void onClick(View view) {
		if (item.userId > 0L) {
			ActionItem actionItem =  new ActionItem();
			
			actionItem.actionType = 200009;
			actionItem.actionParam = "&hpUid="+item.userId;
			
			ActionLauncher.launch(
					WeShopDetailPageView.getActivity(adapter.detailView), actionItem,
					null);
		}
	}
}
