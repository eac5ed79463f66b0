/*
 * Returns the tapped receiver to the screen that opened the address list. The receiver at the
 * captured position goes into the result under "ReceiverInfo" with result code 10002, and the
 * activity finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverSelectListener implements View.OnClickListener {
    private ReceiverAddressAdapter adapter;
    private int position;

    ReceiverSelectListener(ReceiverAddressAdapter receiverAddressAdapter, int position) {
        this.adapter = receiverAddressAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
        Intent data = new Intent();
        data.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getReceiverData(this.adapter.view).receivers.get(this.position));
        // setResult has to run before finish for the caller to receive this data.
        this.adapter.activity.setResult(10002, data);
        this.adapter.activity.finish();
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
    }
}
