/*
 * A click handler that hands the order info's action to ActionLauncher.launch, together with the
 * order view's host activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener {
	
	private WeShopOrderSubmitView submitView;
	
	public OrderSubmitClickListener(WeShopOrderSubmitView owner) {
		this.submitView = owner;
	}

	@Override
	public void onClick(View view) {
		
		ActionLauncher.launch(WeShopOrderSubmitView.getHostActivity(submitView), WeShopOrderSubmitView.getOrderInfo(submitView).action, null);
	}

}
