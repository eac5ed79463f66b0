package unnamed;

import cn.zhui.client3411624.view.WeShopOrderCartView;

/**
 * The note typed for one seller of the cart and the seller's shop id. remark starts as an empty
 * string rather than null, and shopId starts at 0.
 */
public final class SellerNote {

	public String remark;

	public int shopId;

	public SellerNote(WeShopOrderCartView view) {
		remark = "";
	}

}
