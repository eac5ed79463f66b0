/*
 * Holds the five text views of a receiver address row. ReceiverAddressAdapter looks them up once
 * and stores the holder as the row's tag.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3411624.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressHolder {
    TextView addressView;
    TextView defaultView;
    TextView detailView;
    TextView selectView;
    TextView editView;

    ReceiverAddressHolder(WeShopReceiverAddressMgtView weShopReceiverAddressMgtView) {
    }
}
