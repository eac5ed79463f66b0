package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client3411624.view.ActionView;

public final class ActivityResultHandler implements ActivityResultListener
{
	private ActionView actionView;
	
	public ActivityResultHandler(ActionView actionView) {
		this.actionView = actionView;
	}
    
	@Override
	public final void onActivityResult(int activityReuqestCode, int activityResultCode, Intent intent)
	{
		// Only RESULT_OK is handled. Any other result is dropped.
		if (activityResultCode == Activity.RESULT_OK)
		{
			// results arriving before the view is loaded are kept and handled afterwards
     		if (!ActionView.isLoaded(actionView)) {
				ActionView.setPendingRequestCode(actionView, activityReuqestCode);
				ActionView.setPendingResultCode(actionView, activityResultCode);
				ActionView.setPendingData(actionView, intent);
				ActionView.setPendingResult(actionView, Boolean.valueOf(true));
			} else {
				// Clears any pending flag before handling the result directly.
				ActionView.setPendingResult(actionView, Boolean.valueOf(false));
				actionView.handleActivityResult(activityReuqestCode, activityResultCode, intent);
			}
		}
	}
}
