package cn.zhui.client3411624;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmFinishListener;
import unnamed.AlarmMainListener;
import unnamed.ZhuiNoticeInfo;

/** A push notice the polling service received: open the app on it, or close it. */
public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZhuiNoticeInfo info = (ZhuiNoticeInfo) getIntent().getSerializableExtra("ZhuiNoticeInfo");
		new AlertDialog.Builder(this).setIcon(R.drawable.ic_notification).setTitle(R.string.notification_notice_title)
				.setMessage(info.newContent).setCancelable(false)
				.setPositiveButton(R.string.NOTIFY_OPEN_LINK, new AlarmMainListener(this, info))
				.setNegativeButton(R.string.close_text, new AlarmFinishListener(this)).show();
	}
}
