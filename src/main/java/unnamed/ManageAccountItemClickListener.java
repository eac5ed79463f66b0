/*
 * Opens the account page for the tapped row of the account list. Positions follow the order of
 * ManageAccountListView's array: 0 opens username change, 1 password change, 2 login (the switch
 * account row), and 3 user info (the cancel account row).
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3411624.ChangePasswordActivity;
import cn.zhui.client3411624.ChangeUsernameActivity;
import cn.zhui.client3411624.LoginActivity;
import cn.zhui.client3411624.ManageAccountActivity;
import cn.zhui.client3411624.UserInfoActivity;

/**
 * Opens the account page chosen in the account list
 * 
 */
final class ManageAccountItemClickListener implements
		AdapterView.OnItemClickListener {
	
	private ManageAccountListView parent;
	
	/**
	 * The activity argument is unused; the list view's own activity field is used instead.
	 */
	ManageAccountItemClickListener(ManageAccountListView listView, ManageAccountActivity activity){
		parent = listView;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		
		Intent intent = new Intent();
		switch(position)
		{
		case 0:
			intent.setClass(this.parent.activity, ChangeUsernameActivity.class);
			break;
			
		case 1:
			intent.setClass(this.parent.activity, ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(this.parent.activity, LoginActivity.class);
			break;
			
		case 3:
			intent.setClass(this.parent.activity, UserInfoActivity.class);
			break;
			
		default: break;
		}
		// Every page opened here receives the extra isExtends set to true.
		intent.putExtra("isExtends", true);
		this.parent.activity.startActivity(intent);
	}
}
