package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3411624.AlarmAlert;
import cn.zhui.client3411624.main;

/**
 * Dialog button handler that opens the main screen for this notice and then closes the alarm
 * screen.
 */
public final class AlarmMainListener
    implements DialogInterface.OnClickListener
{
    private AlarmAlert alarmAlert;
    private ZhuiNoticeInfo zni;

    public AlarmMainListener(AlarmAlert paramAlarmAlert, ZhuiNoticeInfo paramZhuiNoticeInfo)
    {
        this.alarmAlert = paramAlarmAlert;
        this.zni = paramZhuiNoticeInfo;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        Intent localIntent = new Intent(this.alarmAlert, main.class);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The notice travels as extras under these keys. NewLastID is a long and the rest are
        // ints, apart from NewContent.
        Bundle localBundle = new Bundle();
        localBundle.putInt("SCID", this.zni.scid);
        localBundle.putInt("SoftID", this.zni.softId);
        localBundle.putLong("NewLastID", this.zni.newLastId);
        localBundle.putString("NewContent", this.zni.newContent);
        localBundle.putInt("ZhuiType", this.zni.zhuiType);
        localBundle.putInt("ZhuiID", this.zni.zhuiId);
        localIntent.putExtras(localBundle);
        this.alarmAlert.startActivity(localIntent);
        // Finishing after starting keeps the alarm screen from staying behind the main screen.
        this.alarmAlert.finish();
    }
}
