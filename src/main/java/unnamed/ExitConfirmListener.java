/*
 * Positive-button listener of the exit dialog: it sets RESULT_OK on the host activity, asks the
 * application to exit all screens, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3411624.MyApplication;

/**
 * 确认退出
 */
final class ExitConfirmListener implements DialogInterface.OnClickListener {
    private HtmlTouchListener parent;

    ExitConfirmListener(HtmlTouchListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.holder.host.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitAll();
        System.exit(0);
    }
}
