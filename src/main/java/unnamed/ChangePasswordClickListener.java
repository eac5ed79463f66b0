/*
 * When the change button is tapped, starts the password change on a new thread. The listener keeps
 * the form and both text fields so the worker can read them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3411624.ChangePasswordActivity;

/**
 * Change password button onClick event listener
 * 
 * 
 */
final class ChangePasswordClickListener implements
		android.view.View.OnClickListener {
	
	final ChangePasswordFormView parent;

	final EditText oldPassword;
	
	final EditText newPassword;
	
	/**
	 * The activity argument is not stored; the runnable reaches the activity through parent.
	 */
	ChangePasswordClickListener(ChangePasswordFormView formView, ChangePasswordActivity activity, EditText oldPassword, EditText newPassword){
		parent = formView;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}
	
	@Override
	public final void onClick(View v) {
		
		Thread changePWDThread = new Thread(new ChangePasswordRunnable(this));
		changePWDThread.start();
	}
}
