/*
 * Opens the payment screen for an action. The constructor shows a loading dialog, and the
 * background step pulls a TID or toUID number out of the action parameter and starts the payment
 * screen for a result. Completion then dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client3411624.WeShopPayActivity;

public final class PayTask extends AsyncTask
{
    private ActionItem item;
    private LoadingDialog dialog;
    private Context context;

    public PayTask(Context context, ActionItem item)
    {
        this.context = context;
        this.item = item;
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        long tid = 0L;
        long toUid = 0L;
        String[] parts = this.item.actionParam.split("&");
        // only the first parameter naming TID or toUID is read
        for (int i = 0; ; i++)
        {
            if (i >= parts.length)
                break;
            // The first part containing TID or toUID decides the result and ends the loop. For
            // example, toUID=7&TID=42 gives toUid 7 and tid 0. The number is the text after the
            // first equals sign, and a non-numeric value makes parseLong throw.
            if (parts[i].indexOf("TID") >= 0)
            {
                tid = Long.parseLong(parts[i].split("=")[1]);
                toUid = 0L;
                break;
            }
            else if (parts[i].indexOf("toUID") >= 0)
            {
                toUid = Long.parseLong(parts[i].split("=")[1]);
                break;
            }
        }
        // Context must be an Activity. The payment page's result comes back under request code
        // 60234.
        Intent intent = new Intent(this.context, WeShopPayActivity.class);
        intent.putExtra("TID", tid);
        intent.putExtra("toUID", toUid);
        intent.putExtra("PayTypeList", this.item.payTypeList);
        // 60235 travels to the payment screen as an extra named ResultCode, separate from the
        // request code.
        intent.putExtra("ResultCode", 60235);
        ((Activity)this.context).startActivityForResult(intent, 60234);
        return null;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        this.dialog.dismiss();
        super.onPostExecute(result);
    }
}
