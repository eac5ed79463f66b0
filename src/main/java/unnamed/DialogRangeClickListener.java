/*
 * The confirm handler for a quantity dialog. It closes the dialog, stores the MyRange value as the
 * order request's quantity, and shows that value through the msv_qty_value format string.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.MyRange;
import cn.zhui.client3411624.view.WeShopOrderSubmitView;

public final class DialogRangeClickListener implements View.OnClickListener {
	
	private Dialog dialog;
	private MyRange range;
	private WeShopOrderSubmitView submitView;
	

    public DialogRangeClickListener(WeShopOrderSubmitView owner, Dialog dialog, MyRange range) {
        this.submitView = owner;
    	this.dialog = dialog;
        this.range = range;
    }

    public final void onClick(View v) {
        this.dialog.dismiss();
        WeShopOrderSubmitView.getOrderRequest(this.submitView).quantity = this.range.getValue();
        // The value is passed as an Integer, so msv_qty_value needs a placeholder that accepts an
        // integer, such as %d.
        WeShopOrderSubmitView.getQuantityText(this.submitView).setText(String.format(this.submitView.getResources().getString(R.string.msv_qty_value), new Object[]{Integer.valueOf(this.range.getValue())}));
    }

}
