/*
 * Handles the add-to-cart button on the product detail page. While the remark section is
 * collapsed, a tap only expands it; once expanded, taps send the add-to-cart request on a new
 * worker thread.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class AddToCartClickListener implements View.OnClickListener
{
	final WeShopDetailPageView view;

	public AddToCartClickListener(WeShopDetailPageView view)
	{
		this.view=view;
	}

	public final void onClick(View v)
	{
		if (WeShopDetailPageView.isRemarkCollapsed(this.view))
		{
			WeShopDetailPageView.getRemarkContainer(this.view).setVisibility(View.VISIBLE);
			// setRotation exists only from API level 11, so older devices expand without turning
			// the arrow.
			if (Build.VERSION.SDK_INT >= 11)
				WeShopDetailPageView.getExpandArrow(this.view).setRotation(180.0F);
			new ExpandAnimTask(this.view).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getRemarkContainer(this.view).getHeight())), Integer.valueOf(15) });
			return;
		}
		// The dialog is shown here on the UI thread; AddToCartRunnable dismisses it on every path,
		// success or failure.
		WeShopDetailPageView.progressDialog(this.view).show();
		new Thread(new AddToCartRunnable(this)).start();
	}
}
