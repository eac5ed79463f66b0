/*
 * Loads the user's order list in the background and then shows it with a hint text. The
 * constructor picks the hint from the action parameter's last character and shows a loading
 * dialog, and the background step fetches the orders into a field. Completion on the UI thread
 * opens a page carrying the orders, hint and action details, or adds an inline order view bound
 * with the same hint and parameter. If the load failed it shows an error instead, and in every
 * case it then dismisses the dialog.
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
import cn.zhui.client3411624.view.WeShopMyOrderView;

public final class NetworkTask extends AsyncTask
{
    /**
     * Set by the background step and read on completion; it is null if the fetch throws.
     */
    private MyOrderResult myOrder;
    private Context context;
    private Intent intent;
    private ActionItem item;
    // negative: show inline in the container; 0: open a page; 1: open a page for a result
    private int type;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog dialog;
    /**
     * Stays null when the action parameter is null or empty, and the page or view then receives
     * null as its hint.
     */
    private String hintText = null;

    /**
     * Completion casts context to Activity for type 1 and for error messages, and to BaseActivity
     * for the inline case. The container is only used when type is negative.
     */
    public NetworkTask(Context context, ActionItem item, int type, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.item = item;
        this.type = type;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        if ((item.actionParam != null) && (!item.actionParam.equals("")))
        {
            // the hint text depends on the last digit of the action parameter
            switch (Integer.parseInt(item.actionParam.substring(item.actionParam.length() - 1)))
            {
            case 3:
                this.hintText = context.getResources().getString(R.string.order_hint_3);
                break;
            case 4:
                this.hintText = context.getResources().getString(R.string.order_hint_4);
                break;
            case 5:
                this.hintText = context.getResources().getString(R.string.order_hint_5);
                break;
            case 6:
                this.hintText = context.getResources().getString(R.string.order_hint_6);
                break;
            case 8:
                this.hintText = context.getResources().getString(R.string.order_hint_8);
                break;
            default:
                this.hintText = context.getResources().getString(R.string.order_hint_all);
                break;
            }
        }
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }

    private MyOrderResult loadMyOrders()
    {
        try
        {
            this.myOrder = ApiClient.getMyOrders(this.context, this.item.actionParam, 20, 1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return this.myOrder;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadMyOrders();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        MyOrderResult response = (MyOrderResult)result;
        if (response != null)
        {
            if (response.status.success)
            {
                if (this.type >= 0)
                {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("Order", this.myOrder);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    this.intent.putExtra("hintStr", this.hintText);
                    if (!this.item.keepHistory)
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // A type above 1 builds the intent but starts nothing, though the dialog is
                    // still dismissed.
                    if (this.type == 0)
                        this.context.startActivity(this.intent);
                    else if (this.type == 1)
                        ((Activity)this.context).startActivityForResult(this.intent, 60234);
                }
                else
                {
                    WeShopMyOrderView view = new WeShopMyOrderView(this.context);
                    view.setLayoutParams(this.layoutParams);
                    view.bind((BaseActivity)this.context, this.myOrder, this.hintText, this.item.actionParam);
                    this.container.addView(view);
                }
            }
            else
                ActionLauncher.showMessage((Activity)this.context, this.myOrder.status.message, this.myOrder.status);
        }
        else
            ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.tx_data_load_error), null);
        this.dialog.dismiss();
        super.onPostExecute(response);
    }
}
