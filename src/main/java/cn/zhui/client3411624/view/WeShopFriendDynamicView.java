/*
 * Fills one full-size list with a result's items, rendered by FriendDynamicAdapter, which also
 * receives this view and the activity.
 */
package cn.zhui.client3411624.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3411624.BaseActivity;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicResult;

/** Posts of the user and of those the user follows. */
public class WeShopFriendDynamicView extends LinearLayout {
	private final ListView listView;

	public WeShopFriendDynamicView(Context context) {
		super(context);
		listView = new ListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void bindData(BaseActivity activity, FriendDynamicResult result) {
		// Each call replaces the adapter; result must not be null.
		listView.setAdapter(new FriendDynamicAdapter(this, activity, result.items));
	}
}
