/*
 * Inflates the mapcard_content layout and registers its merchant image, text views and call row
 * with the MapCardActivity, then calls loadMerchant. The views are stored before loadMerchant, so
 * any code that fills them through the activity finds them set.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.MapCardActivity;
import cn.zhui.client3411624.R;

public final class MapCardView extends LinearLayout {


	public MapCardView(MapCardActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.mapcard_content, this);

		MapCardActivity.setMerchantImage(activity, (ImageView) this.findViewById(R.id.merchant_img));

		MapCardActivity.setNameView(activity, (TextView) this.findViewById(R.id.merchant_name));

		MapCardActivity.setDistanceView(activity, (TextView) this.findViewById(R.id.merchant_distance));

		MapCardActivity.setAddressView(activity, (TextView) this.findViewById(R.id.merchant_address));

		MapCardActivity.setPhoneView(activity, (TextView) this.findViewById(R.id.merchant_phone));

		MapCardActivity.setCallLayout(activity, (RelativeLayout) this.findViewById(R.id.merchant_call_layout));

		MapCardActivity.loadMerchant(activity);
	}

}
