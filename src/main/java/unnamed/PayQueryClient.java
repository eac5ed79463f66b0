package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.hxcr.umspay.activity.Initialize;

/** Channel 2: starts the UnionPay payment plugin for a transaction; it answers under "pay_result". */
public final class PayQueryClient {
	public static final int REQUEST_CODE = 10;

	/** 0 when the plugin started, -1 when the phone does not have it. Mode "00": a real payment. */
	public static int query(Activity activity, String spId, String sysProvider, String tn, String mode) {
		if (!Initialize.installed)
			return -1;
		Intent intent = new Intent(activity, Initialize.class);
		intent.putExtra("xml", tn);
		intent.putExtra("istest", mode.equals("00") ? "0" : "1");
		activity.startActivityForResult(intent, REQUEST_CODE);
		return 0;
	}
}
