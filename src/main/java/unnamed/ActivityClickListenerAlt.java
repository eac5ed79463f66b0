package unnamed;

import android.view.View;

import cn.zhui.client3411624.BaseActivity;

/**
 * Activity item click listener
 * 
 *
 */
public final class ActivityClickListenerAlt implements View.OnClickListener {
	/**
	 * BaseActivity
	 */
	private BaseActivity activity;
	
	/**
	 * Clicked item position
	 */
	private int position;

	/**
	 * Init the listener with an activity object and the clicked item's position
	 * @param activity
	 */
	public ActivityClickListenerAlt(BaseActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	
	@Override
	public final void onClick(View view) {
		
		activity.selectItem(position, true);
		
	}
}
