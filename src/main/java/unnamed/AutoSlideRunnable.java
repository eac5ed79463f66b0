/*
 * Steps the detail page's picture gallery every three seconds and bounces between the first and
 * last picture until the thread is interrupted. The loop and the detail view share the direction
 * flag and the manual-scroll flag, which it reads and writes through the view's static accessors.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopDetailPageView;

/**
 * 图片自动滑动
 */
public final class AutoSlideRunnable implements Runnable {
	private WeShopDetailPageView detailView;

	public AutoSlideRunnable(WeShopDetailPageView detailView) {
		super();
		this.detailView = detailView;
	}

	/**
	 * Every three seconds it steps the gallery and flips direction at either end, until the thread
	 * is interrupted.
	 */
	@Override
	public void run() {
		while (true) {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}
			// The position is read before stepping, so the direction flips on the step that leaves
			// an end. With 4 pictures, moving forward from position 3 calls showNext and then
			// turns backward.
			int pos = WeShopDetailPageView.getGallery(detailView).getSelectedItemPosition();
			WeShopDetailPageView.setManualScroll(detailView, false);
			if (WeShopDetailPageView.isSlidingBackward(detailView)) {
				WeShopDetailPageView.getGallery(detailView).showPrevious();
				// 到达第一张时改变滑动方向
				if (pos <= 0) {
					WeShopDetailPageView.setSlidingBackward(detailView, !WeShopDetailPageView.isSlidingBackward(detailView));
				}
			} else {
				WeShopDetailPageView.getGallery(detailView).showNext();
				// 到达最后一张时改变滑动方向
				if (pos >= WeShopDetailPageView.pageData(detailView).product.pictures.size() - 1) {
					WeShopDetailPageView.setSlidingBackward(detailView, !WeShopDetailPageView.isSlidingBackward(detailView));
				}
			}
		}
	}
}
