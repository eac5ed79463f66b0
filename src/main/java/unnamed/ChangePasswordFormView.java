/*
 * Builds the password change screen. It inflates the changepwd layout into itself, finds both
 * password fields and the change button, wires the button to a ChangePasswordClickListener, and
 * sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.ChangePasswordActivity;
import cn.zhui.client3411624.R;

/**
 * Password modification interface<br>
 * 
 * 
 */
public final class ChangePasswordFormView extends RelativeLayout {
	
	final ChangePasswordActivity activity;

	public ChangePasswordFormView(ChangePasswordActivity activity, Context context) {
		super(context);
		this.activity = activity;
		
		// Inflating has to happen first, because the lookups below search this view's children.
		inflate(context, R.layout.changepwd, this);

		EditText oldPwdEdit = (EditText) this
				.findViewById(R.id.changepwd_old_pwd_edittext);

		EditText newPwdEdit = (EditText) this
				.findViewById(R.id.changepwd_new_pwd_edittext);

		TextView changePWDButton = (TextView) this
				.findViewById(R.id.changepwd_change_btn);
		changePWDButton.setOnClickListener(new ChangePasswordClickListener(this, activity, oldPwdEdit, newPwdEdit));

		activity.updateTitle(getResources().getString(R.string.changepwd_title), null);
	}
}
