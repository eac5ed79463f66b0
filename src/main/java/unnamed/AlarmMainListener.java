/*
 * Dialog button handler that leaves the alarm screen for the main screen. It carries the fields of
 * one notice record as extras, then closes the alarm screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3411624.AlarmAlert;
import cn.zhui.client3411624.main;

public final class AlarmMainListener
    implements DialogInterface.OnClickListener
{
    private AlarmAlert alarmAlert;
    private ZhuiNoticeInfo zni;

    public AlarmMainListener(AlarmAlert alarmAlert, ZhuiNoticeInfo zni)
    {
        this.alarmAlert = alarmAlert;
        this.zni = zni;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(this.alarmAlert, main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Each notice field goes under a fixed key, so the main screen must read back the same
        // keys: SCID, SoftID, NewLastID, NewContent, ZhuiType and ZhuiID.
        Bundle extras = new Bundle();
        extras.putInt("SCID", this.zni.scid);
        extras.putInt("SoftID", this.zni.softId);
        extras.putLong("NewLastID", this.zni.newLastId);
        extras.putString("NewContent", this.zni.newContent);
        extras.putInt("ZhuiType", this.zni.zhuiType);
        extras.putInt("ZhuiID", this.zni.zhuiId);
        intent.putExtras(extras);
        this.alarmAlert.startActivity(intent);
        // Finishing comes after startActivity, so the alarm screen still exists when it asks for
        // the main screen.
        this.alarmAlert.finish();
    }
}
