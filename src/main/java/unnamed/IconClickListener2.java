package unnamed;

import android.view.View;

import cn.zhui.client3411624.PhoneGap;

final class IconClickListener2 implements View.OnClickListener {
	
	private IconLoadTask2 task;

	IconClickListener2(IconLoadTask2 task) {
		this.task = task;
	}

	public void onClick(View v) {
		if(this.task.urls.size() > 0) {
			ActionLauncher.launch(this.task.phoneGap, (ActionItem)this.task.urls.get(0), null);
			
			this.task.phoneGap.handler.removeCallbacks(PhoneGap.getHideTask(this.task.phoneGap));
			this.task.phoneGap.adView.setVisibility(View.GONE);
			
			PhoneGap.doneLatch().countDown();
		}
	}
}
