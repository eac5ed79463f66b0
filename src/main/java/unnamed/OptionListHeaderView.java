/*
 * Header view for the options screen. Its constructor inflates the header layout into itself,
 * gives the list view inside it to the activity, and then has the activity build the list.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3411624.OptionListActivity;
import cn.zhui.client3411624.R;

public final class OptionListHeaderView extends RelativeLayout {

	public OptionListHeaderView(OptionListActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.layout_option_header, this);
		activity.listView = (ListView) findViewById(R.id.ListView01);
		activity.listView.setDividerHeight(1);
		// listView is assigned first, so whatever initList does with activity.listView uses this
		// header's list.
		OptionListActivity.initList(activity);
	}
}
