/*
 * Builds the full-screen ad overlay on the UI thread. It resets the activity's content view and
 * creates a centered vertical layout tinted with the ad's background color. For target 0 or 1 it
 * adds an image view, attaches the layout to the container and starts an AdIconLoadTask to fetch
 * the image from the ad URL. Any other target leaves the layout empty and unattached.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3411624.PhoneGap;

final class AdvShowRunnable implements Runnable {

	final AdvPopupTask task;
	
	AdvShowRunnable(AdvPopupTask task) {
		this.task = task;
	}

	public final void run() {
		
		this.task.phoneGap.setContentView(PhoneGap.createContentView(this.task.phoneGap));
		
		this.task.phoneGap.adView = new LinearLayout(this.task.phoneGap);
		this.task.phoneGap.adView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		this.task.phoneGap.adView.setGravity(Gravity.CENTER);
		this.task.phoneGap.adView.setOrientation(LinearLayout.VERTICAL);
		this.task.phoneGap.adView.setBackgroundColor(this.task.phoneGap.adItem.bgColor);

		// Only touch-dismissible ads get the listener; the others end only through the delayed
		// hide task.
		if(this.task.phoneGap.adItem.touchDismiss) {
			this.task.phoneGap.adView.setOnTouchListener(new AdvTouchListener(this));
		}
		
		switch(this.task.phoneGap.adItem.target) {
		case 0:
		case 1:
			this.task.phoneGap.imageView = new ImageView(this.task.phoneGap);
			this.task.phoneGap.imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			this.task.phoneGap.adView.addView(this.task.phoneGap.imageView);
			
			// The overlay is attached to the container only for these targets, after the image
			// view is already inside it.
			PhoneGap.getContainer(this.task.phoneGap).addView(this.task.phoneGap.adView);
			
			AdIconLoadTask adViewTask = new AdIconLoadTask(this.task.phoneGap, this.task.phoneGap, this.task.phoneGap.imageView, this.task.phoneGap.adItem.items);
			adViewTask.execute(new String[]{this.task.phoneGap.adItem.url});
			break;
		default:
			break;
		}
	}
}
