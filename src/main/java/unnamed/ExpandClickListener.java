/*
 * Starts the remark expand or collapse animation when the expand control is clicked. The view's
 * collapsed flag picks the way. To open, it shows the container and turns the arrow to 180; to
 * close, it turns the arrow to 360. Either way it then hands the container's height to
 * ExpandAnimTask.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

/**
 * 展开按钮点击动画
 */
public final class ExpandClickListener implements View.OnClickListener {

	private WeShopDetailPageView detailView;

	public ExpandClickListener(WeShopDetailPageView wsdpView) {
		super();
		this.detailView = wsdpView;
	}

	@Override
	public void onClick(View v) {
		// ExpandAnimTask sets the animating flag in onPreExecute, which runs inside execute, so
		// clicks are ignored until the task finishes.
		if (!WeShopDetailPageView.isAnimating(detailView)) {
			if (WeShopDetailPageView.isRemarkCollapsed(detailView)) {
				WeShopDetailPageView.getRemarkContainer(detailView).setVisibility(View.VISIBLE);
				// setRotation exists only from Honeycomb, so older devices keep the arrow
				// unrotated.
				if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
					WeShopDetailPageView.getExpandArrow(detailView).setRotation(180);
				}
				// ImageView Drawable 旋转180度
				ExpandAnimTask expandTask = new ExpandAnimTask(detailView);
				// Opening moves 15 pixels per update. Closing moves 22, and its negative sign also
				// skips the rebound.
				expandTask.execute(new Integer[] { Math.abs(WeShopDetailPageView.getRemarkContainer(detailView).getHeight()), 15 });
			} else {
				if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
					WeShopDetailPageView.getExpandArrow(detailView).setRotation(360);
				}
				// ImageView Drawable 旋转360度
				ExpandAnimTask expandTask = new ExpandAnimTask(detailView);
				expandTask.execute(new Integer[] { Math.abs(WeShopDetailPageView.getRemarkContainer(detailView).getHeight()), -22 });
			}
		}
	}
}
