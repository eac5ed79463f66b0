/*
 * Builds the username change screen. It inflates the changeun layout, finds the old and new
 * username fields and the change button, hands them to a ChangeUsernameClickListener, and sets the
 * title from the changename string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.ChangeUsernameActivity;
import cn.zhui.client3411624.R;

/**
 * Username modification interface
 * 
 * 
 */
public final class ChangeUsernameFormView extends RelativeLayout {
	
	final ChangeUsernameActivity activity;

	public ChangeUsernameFormView(ChangeUsernameActivity activity, Context context) {
		super(context);
		this.activity = activity;
		
		inflate(context, R.layout.changeun, this);

		// The local names mention passwords, but these two fields are the username inputs.
		EditText oldPwdEdit = (EditText) this
				.findViewById(R.id.changeun_old_un_edittext);

		EditText newPwdEdit = (EditText) this
				.findViewById(R.id.changeun_new_un_edittext);

		TextView changePWDButton = (TextView) this
				.findViewById(R.id.changeun_change_btn);
		changePWDButton.setOnClickListener(new ChangeUsernameClickListener(this, activity, oldPwdEdit, newPwdEdit));

		activity.updateTitle(getResources().getString(R.string.changename), null);
	}
}
