/*
 * Updates the detail page after a favourite was removed. It shows a toast and sets the button back
 * to "add favourite". It also marks the page's favourite info as not favourited.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopDetailPageView;

final class CancelCollectRunnable implements Runnable
{
	private CancelCollectRequestRunnable holder;
	private ImageResult result;

	CancelCollectRunnable(CancelCollectRequestRunnable holder, ImageResult result)
	{
		this.holder = holder;
		this.result = result;
	}

	public final void run()
	{
		Toast.makeText(this.holder.view.getContext(), WeShopDetailPageView.getActivity(holder.view).getResources().getString(R.string.favor_cancel), Toast.LENGTH_SHORT).show();
		WeShopDetailPageView.favoriteButton(this.holder.view).setText(R.string.add_favor);
		WeShopDetailPageView.pageData(this.holder.view).favoriteInfo.favorited = false;
		// The stored target is replaced only when the reply carries one; otherwise the previous
		// target stays.
		if (result.target != null)
			WeShopDetailPageView.pageData(this.holder.view).favoriteInfo.target = result.target;
	}
}
