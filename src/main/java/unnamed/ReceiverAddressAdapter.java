/*
 * Lists the receiver addresses held by WeShopReceiverAddressMgtView. Count, items and binding all
 * read the view's receiver data on each call, so the list follows whatever receivers the view
 * holds when the adapter is notified. Each row shows detail, address and a default marker. Each
 * row also has select and edit buttons whose listeners act on the receiver at that position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter {
    /**
     * Package-visible so the select and edit listeners can start activities and set results
     * through it.
     */
    BaseActivity activity;
    private LayoutInflater inflater;

    /**
     * Package-visible so the listeners can read the receiver data and the progress dialog.
     */
    final WeShopReceiverAddressMgtView view;

    public ReceiverAddressAdapter(WeShopReceiverAddressMgtView view, BaseActivity context) {
        this.view = view;
        this.activity = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return WeShopReceiverAddressMgtView.getReceiverData(this.view).receivers.size();
    }

    @Override
    public final Object getItem(int position) {
        return WeShopReceiverAddressMgtView.getReceiverData(this.view).receivers.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ReceiverAddressHolder holder;
        // A recycled view is trusted to carry a ReceiverAddressHolder tag, which holds as long as
        // every row comes from this inflate branch.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.receiver_address_item, null);
            holder = new ReceiverAddressHolder(this.view);
            holder.selectView = (TextView) convertView.findViewById(R.id.address_select);
            holder.editView = (TextView) convertView.findViewById(R.id.address_edit);
            holder.detailView = (TextView) convertView.findViewById(R.id.address_detail);
            holder.addressView = (TextView) convertView.findViewById(R.id.address_text);
            holder.defaultView = (TextView) convertView.findViewById(R.id.address_default);
            convertView.setTag(holder);
        } else {
            holder = (ReceiverAddressHolder) convertView.getTag();
        }
        // The receiver is looked up from the view's current list and cast to ReceiverInfo after
        // the holder is ready.
        ReceiverInfo receiver = (ReceiverInfo) WeShopReceiverAddressMgtView.getReceiverData(this.view).receivers.get(position);
        // VISIBLE or GONE is set on every bind, so a recycled row never keeps the previous
        // receiver's default marker.
        if (receiver.isDefault) {
            holder.defaultView.setVisibility(View.VISIBLE);
        } else {
            holder.defaultView.setVisibility(View.GONE);
        }
        holder.detailView.setText(receiver.detail);
        holder.addressView.setText(receiver.address);
        // Tapping select returns the receiver and tapping edit opens it for editing. Both listeners are
        // rebuilt to capture this row's position.
        holder.selectView.setOnClickListener(new ReceiverSelectListener(this, position));
        holder.editView.setOnClickListener(new ReceiverEditListener(this, position));
        return convertView;
    }
}
