/*
 * Opens the phone dialer with the merchant's number filled in. The number is read from the
 * activity at click time, and ACTION_DIAL only fills it in; the user still starts the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3411624.MapCardActivity;

final class DialClickListener implements View.OnClickListener {


	private MapCardRunnable parent;
	DialClickListener(MapCardRunnable runnable){
		parent = runnable;
	}
	
	@Override
	public final void onClick(View view) {
		Uri uri = Uri.parse("tel:"
						+ MapCardActivity.getMerchant(parent.activity).phone);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		parent.activity.startActivity(intent);
	}

}
