/*
 * On submit it reads the four registration fields and trims them. It starts RegTask on a new
 * thread unless the account or password is empty. The confirmation and mobile values are passed on
 * without any check here.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3411624.RegActivity;

final class RegClickListener implements View.OnClickListener
{
    final RegFormView form;
    private EditText acountEdit;
    private EditText passwordEdit;
    private EditText passwordConfirmEdit;
    private EditText phoneEdit;
    
    RegClickListener(RegFormView form, RegActivity activity, EditText acountEdit, EditText passwordEdit, EditText passwordConfirmEdit, EditText phoneEdit)
    {
        this.form = form;
        this.acountEdit = acountEdit;
        this.passwordEdit = passwordEdit;
        this.passwordConfirmEdit = passwordConfirmEdit;
        this.phoneEdit = phoneEdit;
    }

	public final void onClick(View v)
    {
        String acount = acountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        String passwordConfirm = passwordConfirmEdit.getText().toString().trim();
        String mobile = phoneEdit.getText().toString().trim();
        
        // Empty input returns silently, with no message to the user.
        if(acount == null || password == null || acount.equals("") || password.equals(""))
        {
            return;
        }
        
        // The request runs off the UI thread, and RegTask gets this listener as its first
        // argument.
        new Thread(new RegTask(this, acount, password, passwordConfirm, mobile)).start();
    }
}
