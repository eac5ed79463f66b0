/*
 * Shows the server's status message when an add-to-cart request returns a failed status.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.view.WeShopDetailPageView;

final class AddToCartFailRunnable implements Runnable
{
	private AddToCartRunnable task;
	private CartCountResult result;

	AddToCartFailRunnable(AddToCartRunnable task, CartCountResult result)
	{
		this.task = task;
		this.result = result;
	}

	public final void run()
	{
			// The text comes straight from the parsed CartCountResult status.
			Toast.makeText(WeShopDetailPageView.getActivity(task.owner.view), result.status.message, Toast.LENGTH_SHORT).show();
	}
}
