package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.WeShopFinishView;

public final class OpenMainClickListener implements View.OnClickListener
{
	private WeShopFinishView view;
	public OpenMainClickListener(WeShopFinishView view)
	{
		this.view=view;
	}
	public final void onClick(View v)
	{
		Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
		// An existing main activity is brought forward and the screens above it are closed.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopFinishView.getActivity(this.view).startActivity(intent);
	}
}
