/*
 * Builds the account management screen. It inflates the account_manage_list layout, stores its
 * ListView in the activity, and fills it from a four-entry string array. It then attaches
 * ManageAccountItemClickListener and sets the title. The click listener maps positions 0 to 3 to
 * pages, so the order of that array matters.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3411624.ManageAccountActivity;
import cn.zhui.client3411624.R;

/**
 * Manage Account Content Generator
 * 
 *
 */
public final class ManageAccountListView extends RelativeLayout {
	
	final ManageAccountActivity activity;

	public ManageAccountListView(ManageAccountActivity activity,
			Context context) {
		super(context);
		this.activity = activity;

		inflate(context, R.layout.account_manage_list, this);

		// The ListView is kept on the activity, so the activity can reach it after this
		// constructor returns.
		activity.listView = (ListView) this
				.findViewById(R.id.account_manage_listview);
		
		// Rows are separated by a divider 1 pixel high.
		activity.listView.setDividerHeight(1);

		// 通过一个ArrayAdapter创建一个Adapter，把资源放进Adapter中，再把Adapter设置到ListView中

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				activity, R.layout.text_list_item,
				new String[] { activity.getString(R.string.changename),
						activity.getString(R.string.changepass),
						activity.getString(R.string.switch_account),
						activity.getString(R.string.cancel_account) });

		activity.listView.setAdapter(adapter);

		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));

		activity.updateTitle(getResources().getString(R.string.account_manage), null);
	}
}
