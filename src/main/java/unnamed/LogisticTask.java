/*
 * Loads logistics details for the action item's parameter in the background and then shows them.
 * The constructor shows a loading dialog at once, and the background step stores the fetched
 * result in a field and returns it. Completion on the UI thread opens a page carrying the result
 * and action details, adds an inline logistics view to the container, or shows an error, and then
 * dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.LayoutRelative;
import cn.zhui.client3411624.view.WeShopLogisticView;

public final class LogisticTask extends AsyncTask
{
    /**
     * Written by the background step and read again on completion; it stays null if the fetch
     * throws.
     */
    private LogisticResult logistic;
    private Context context;
    private Intent intent;
    private InnerItem innerItem;
    private ActionItem item;
    // negative: show inline in the container; 0: open a page; 1: open a page for a result
    private int type;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog dialog;

    /**
     * Completion casts context to Activity for type 1 and for error messages, and to BaseActivity
     * for the inline case. The container is only touched when type is negative.
     */
    public LogisticTask(Context context, ActionItem item, int type, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.item = item;
        this.type = type;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }

    private LogisticResult loadLogistic()
    {
        try
        {
            this.logistic = ApiClient.getLogistic(this.context, this.item.actionParam);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return this.logistic;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadLogistic();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        LogisticResult response = (LogisticResult)result;
        // A null result means the fetch threw, which is reported with the generic load-error text.
        if (response != null)
        {
            if (response.status.success)
            {
                if (this.type >= 0)
                {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("LogisticInfo", this.logistic);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Without keepHistory the opened page is kept out of the back stack; no other
                    // flag is set on this new intent.
                    if (!this.item.keepHistory)
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // A type above 1 builds the intent but starts nothing.
                    if (this.type == 0)
                        this.context.startActivity(this.intent);
                    else if (this.type == 1)
                        ((Activity)this.context).startActivityForResult(this.intent, 60234);
                }
                else
                {
                    WeShopLogisticView view = new WeShopLogisticView(this.context);
                    view.setLayoutParams(this.layoutParams);
                    view.bind((BaseActivity)this.context, this.logistic);
                    this.container.addView(view);
                }
            }
            else
                ActionLauncher.showMessage((Activity)this.context, response.status.message, response.status);
        }
        else
            ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.tx_data_load_error), null);
        // The dialog is dismissed after every branch above, so the one shown in the constructor
        // closes once the result is handled.
        this.dialog.dismiss();
        super.onPostExecute(response);
    }
}
