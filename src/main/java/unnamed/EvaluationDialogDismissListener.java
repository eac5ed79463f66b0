/*
 * Dialog button handler that dismisses the dialog it came from, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.WeShopEvaluationView;

public final class EvaluationDialogDismissListener implements DialogInterface.OnClickListener {
	public EvaluationDialogDismissListener(WeShopEvaluationView wseValuationView) {
		super();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
