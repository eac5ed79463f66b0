package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.BaseActivity;

/**
 * Dialog button click listener that does nothing
 * 
 * 
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	
	/**
	 * Constructor
	 * @param activity
	 */
	public EmptyDialogClickListener(BaseActivity activity) {
		//Nothing to do
	}

	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Nothing to do
	}
}
