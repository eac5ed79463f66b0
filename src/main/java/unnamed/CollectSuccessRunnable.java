/*
 * Updates the detail page on the UI thread after CollectRequestRunnable added a favourite. It
 * shows a toast and switches the button to "cancel favourite". It also marks the favourite info as
 * favourited.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopDetailPageView;

final class CollectSuccessRunnable implements Runnable
{
	private CollectRequestRunnable task;
	private ImageResult result;

	CollectSuccessRunnable(CollectRequestRunnable task, ImageResult result)
	{
		this.task = task;
		this.result = result;
	}

	public final void run()
	{
		Toast.makeText(WeShopDetailPageView.getActivity(task.view), WeShopDetailPageView.getActivity(task.view).getResources().getString(R.string.favor_success), Toast.LENGTH_SHORT).show();
		WeShopDetailPageView.favoriteButton(this.task.view).setText(R.string.cancel_favor);
		WeShopDetailPageView.pageData(this.task.view).favoriteInfo.favorited = true;
		// A null record in the reply leaves the previously stored record in place.
		if (this.result.record != null)
		{
			WeShopDetailPageView.pageData(this.task.view).favoriteInfo.record = this.result.record;
		}
	}
}
