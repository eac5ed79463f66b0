/*
 * Shows the message of an exception caught by AddToCartRunnable, posted to the detail page's
 * handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.view.WeShopDetailPageView;

final class AddToCartErrorRunnable implements Runnable
{
	private AddToCartRunnable task;
	private Exception error;

	AddToCartErrorRunnable(AddToCartRunnable task, Exception error)
	{
		this.task = task;
		this.error = error;
	}

	public final void run()
	{
			// String.valueOf turns a null exception message into the text "null" instead of
			// failing.
			Toast.makeText(WeShopDetailPageView.getActivity(task.owner.view), String.valueOf(this.error.getMessage()), Toast.LENGTH_SHORT).show();
	}
}
