/*
 * Handles a tap in a choice dialog built from an ApiResponse. The first actions.size() entries
 * each launch their action, and the single entry right after them restarts the view's load task,
 * unless retryDisabled is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3411624.view.CListGridImgTxtView;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
	private CListGridImgTxtView view;
	private ApiResponse result;
	private Context context;
	private CharSequence[] sequences;

	public ChoiceClickListener(CListGridImgTxtView view, ApiResponse apiResponse,
			Context context, CharSequence[] charSequences) {
		this.view = view;
		result = apiResponse;
		this.context = context;
		sequences = charSequences;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		CListGridImgTxtView.getProgressDialog(view).dismiss();
		// With 3 actions, i of 0 to 2 launches that action and i of 3 starts a reload. Any higher
		// index does nothing, but the progress dialog is dismissed in every case.
		if (i < result.actions.size()) {
			ActionLauncher.launch(context, (ActionItem) result.actions
					.get(i), null);
		} else if (i == result.actions.size() && !result.retryDisabled) {
			new Thread(CListGridImgTxtView.getLoadTask(view)).start();
		}
	}
}
