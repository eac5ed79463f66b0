package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.AlarmAlert;

/**
 * Dialog button handler that only closes the alarm screen, whichever button was pressed.
 */
public final class AlarmFinishListener
    implements DialogInterface.OnClickListener
{
    private AlarmAlert paramClient;

    public AlarmFinishListener(AlarmAlert paramAlarmAlert)
    {
        this.paramClient = paramAlarmAlert;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        this.paramClient.finish();
    }
}
