/*
 * Caches one cart row's views so that rebinding skips findViewById. Product rows set nameView,
 * priceView, quantityInput and quantityWatcher, and seller rows set the others. The adapter reads
 * which fields are null to tell a recycled row's layout.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.view.WeShopOrderCartView;

public final class OrderCartItemHolder {

	TextView nameView;

	TextView priceView;

	TextView quantityView;

	EditText quantityInput;

	QuantityWatcher quantityWatcher;

	TextView remarkView;

	TextView subtotalView;

	TextView discountView;

	TextView tagView;

	TextView noteView;

	LinearLayout optionsLayout;

	RelativeLayout detailLayout;

	TextView actionView;

	RelativeLayout extraLayout;

	TextView extraView;

	OrderCartItemHolder(WeShopOrderCartView view) {

	}

}
