/*
 * Opens the share action stored in the detail page's data through ActionLauncher when the share
 * button is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class DetailShareClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public DetailShareClickListener(WeShopDetailPageView view)
	{
		this.view=view;
	}

	public final void onClick(View view)
	{
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.pageData(this.view).shareAction, null);
	}
}
