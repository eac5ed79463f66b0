/*
 * Dialog button handler for the pay list. Whichever button is pressed, it closes the dialog, sets
 * the success result code from payResultCodes and finishes PaylistActivity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.PaylistActivity;

public final class PayDismissListener implements DialogInterface.OnClickListener {
    
    private PaylistActivity activity;
    
    public PayDismissListener(PaylistActivity activity) {
        this.activity = activity;
    }
    
    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        this.activity.setResult(this.activity.payResultCodes.success);
        this.activity.finish();
    }
    
}
