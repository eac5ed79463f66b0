/*
 * Opens the tapped receiver for editing. It starts BaseActivity with the receiver at the captured
 * position as an extra and an ActionItem of type 200004, using request code 60234. The progress
 * dialog is shown and dismissed around the launch within the same call.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverEditListener implements View.OnClickListener {
    private ReceiverAddressAdapter adapter;
    private int position;

    ReceiverEditListener(ReceiverAddressAdapter receiverAddressAdapter, int position) {
        this.adapter = receiverAddressAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
        Intent intent = new Intent(this.adapter.activity, BaseActivity.class);
        // The cast needs the receiver item to implement Serializable; otherwise it throws
        // ClassCastException.
        intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getReceiverData(this.adapter.view).receivers.get(this.position));
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200004;
        intent.putExtra("ActionItem", actionItem);
        this.adapter.activity.startActivityForResult(intent, 60234);
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
    }
}
