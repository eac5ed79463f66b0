/*
 * Builds the account screen inside the activity as a RelativeLayout. It inflates the layout into
 * itself, shows the user name saved under "login" and wires the logout button. It also sets the
 * activity's title to the account-cancel text.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.UserInfoActivity;

/** Content of the account screen: the saved user name and the logout button. */
public final class UserInfoHelper extends RelativeLayout {
	final UserInfoActivity activity;

	public UserInfoHelper(UserInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
		// Passing this as the root attaches the inflated layout's views to this view, so
		// findViewById below can find them.
		inflate(context, R.layout.userinfo, this);
		// Gives "" when no user name is saved, so the name field shows blank.
		String username = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		((TextView) findViewById(R.id.userinfo_name)).setText(username);
		// The listener gets the name read here, not a later value.
		findViewById(R.id.userinfo_logout).setOnClickListener(new LogoutDialogClickListener(this, activity, username));
		activity.updateTitle(activity.getString(R.string.cancel_account), null);
	}
}
