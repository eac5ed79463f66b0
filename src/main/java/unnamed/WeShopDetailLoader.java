package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.view.WeShopDetailPageView;

/**
 * 加载商品详情页封面图片与数据的回调
 */
public final class WeShopDetailLoader implements Callback {
	private WeShopDetailPageView detailView;

	/**
	 * @param wsdpView
	 *           DetailView对象
	 * @param pageData
	 *           数据结构体
	 */
	public WeShopDetailLoader(WeShopDetailPageView wsdpView, DetailPageData pageData) {
		this.detailView = wsdpView;
		this.pageData = pageData;
	}

	private DetailPageData pageData;

	/**
	 * Starts the cover load only when a cover view exists and showCover is set, then the detail
	 * request unless in preview mode.
	 */
	@Override
	public void onRefresh() {
		// 设置图片
		if (WeShopDetailPageView.getCoverView(detailView) != null && pageData.config.showCover) {
			WeShopDetailPageView.setImageLoadTask(detailView,new CoverImageTask(WeShopDetailPageView.getActivity(detailView), WeShopDetailPageView.getCoverView(detailView),
					null, pageData.coverUrl));
			// From API 11 each task runs on AsyncTask's shared thread pool, so it is not queued
			// behind other AsyncTasks on the default serial executor.
			if (Build.VERSION.SDK_INT >= 11) {
				WeShopDetailPageView.getImageLoadTask(detailView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				WeShopDetailPageView.getImageLoadTask(detailView).execute();
			}
		}

		if (!MyApplication.previewMode) {
			WeShopDetailPageView.setDetailTask(detailView,new DetailTask(WeShopDetailPageView.getActivity(detailView)));
			if (Build.VERSION.SDK_INT >= 11) {
				WeShopDetailPageView.getDetailTask(detailView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				WeShopDetailPageView.getDetailTask(detailView).execute();
			}
		}

	}

}
