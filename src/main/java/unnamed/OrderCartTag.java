package unnamed;

import cn.zhui.client3411624.view.WeShopOrderCartView;

/**
 * remark starts as an empty string rather than null, and count starts at 0.
 */
public final class OrderCartTag {

	public String remark;

	public int count;

	public OrderCartTag(WeShopOrderCartView view) {
		remark = "";
	}

}
