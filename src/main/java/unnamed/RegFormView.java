/*
 * Inflates the reg_form layout into this RelativeLayout and sets the activity title to the
 * registration title. Its submit view gets a RegClickListener holding the four input fields, which
 * reads their text only at click time.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.RegActivity;

public final class RegFormView extends RelativeLayout
{
    final RegActivity activity;

    public RegFormView(RegActivity owner, Context context)
    {
        super(context);
        
        this.activity = owner;
        
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below can find them.
        inflate(context, R.layout.reg_form, this);

        EditText acountEdit = (EditText)this.findViewById(R.id.acount);
        EditText passwordEdit = (EditText)this.findViewById(R.id.password);
        EditText passwordConfirmEdit = (EditText)this.findViewById(R.id.password_confirm);
        EditText phoneEdit = (EditText)this.findViewById(R.id.mobile);
        
        TextView btnSubmit = (TextView)this.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new RegClickListener(this, this.activity, acountEdit, passwordEdit, passwordConfirmEdit, phoneEdit) ); 
        
        // The title is set during construction, so building this view also changes the activity's
        // title.
        this.activity.updateTitle(this.getResources().getString(R.string.title_reg), null);
    }
}
