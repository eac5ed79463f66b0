/*
 * Click listener for a seller row's detail area. It opens the owning cart view's options dialog
 * for the row item's group, passing that group's info list and coupon list from the view's two
 * maps, both looked up by the same boxed group id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class OrderCartItemClickListener implements View.OnClickListener {

    private OrderCartAdapter adapter;

    private OrderCartItem cartItem;

    OrderCartItemClickListener(OrderCartAdapter orderCartAdapter, OrderCartItem cartItem) {
        this.adapter = orderCartAdapter;
        this.cartItem = cartItem;
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
       WeShopOrderCartView.showOptionsDialog(adapter.listView, cartItem.groupId,
                (List)adapter.listView.infoMap.get(Integer.valueOf(cartItem.groupId)),
                (ArrayList)adapter.listView.couponMap.get(Integer.valueOf(cartItem.groupId)));    
    }
}
