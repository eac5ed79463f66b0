/*
 * Dialog button handler that closes the alarm screen it was built with when the button it is
 * attached to is clicked.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.AlarmAlert;

public final class AlarmFinishListener
    implements DialogInterface.OnClickListener
{
    private AlarmAlert alarmAlert;

    public AlarmFinishListener(AlarmAlert alarmAlert)
    {
        this.alarmAlert = alarmAlert;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        this.alarmAlert.finish();
    }
}
