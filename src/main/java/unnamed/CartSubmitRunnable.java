package unnamed;

import cn.zhui.client3411624.view.WeShopOrderCartView;

/** Starts the submit of the cart on a worker thread, with the query fragments of an earlier try cleared. */
final class CartSubmitRunnable implements Runnable {
	final CartSubmitClickListener listener;

	CartSubmitRunnable(CartSubmitClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		WeShopOrderCartView.clearSubmitParams(listener.cartView);
		new Thread(new CartSubmitTask(this)).start();
	}
}
