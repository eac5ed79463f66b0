/*
 * Updates the detail page after an item was added to the cart. It shows a success toast and sets
 * the cart badge to the new count. It also copies the count into MyApplication.cartCount so other
 * screens can read it.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopDetailPageView;

final class AddToCartSuccessRunnable implements Runnable
{
	private AddToCartRunnable task;
	private CartCountResult result;

	AddToCartSuccessRunnable(AddToCartRunnable task, CartCountResult result)
	{
		this.task = task;
		this.result = result;
	}

	public final void run()
	{
		Toast.makeText(WeShopDetailPageView.getActivity(task.owner.view), WeShopDetailPageView.getActivity(task.owner.view).getResources().getString(R.string.tip_cartadd_success), Toast.LENGTH_SHORT).show();
		WeShopDetailPageView.cartCountText(task.owner.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.cartCountText(task.owner.view).setText(result.count + "");
		// The count is stored app-wide. The dialog is dismissed again here, though
		// AddToCartRunnable also dismisses it.
		MyApplication.cartCount = result.count;
		WeShopDetailPageView.progressDialog(task.owner.view).dismiss();
	}
}
