/*
 * Loads one order's details for the action item's parameter in the background and then shows them.
 * A loading dialog appears as the task is constructed, and the background step fills a field with
 * the fetched details. Completion on the UI thread either opens a page carrying the details and
 * action fields or adds an inline detail page to the container. A failed status shows the server's
 * message and a missing result a generic load-error text, and the dialog is dismissed at the end.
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
import cn.zhui.client3411624.view.WeShopOrderDetailPage;

public final class OrderDetailTask extends AsyncTask
{
    /**
     * Filled by the background step and read on completion; it remains null when the fetch throws.
     */
    private OrderDetailResult orderDetail;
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
     * when type is negative. Only the negative case uses the container and layout params.
     */
    public OrderDetailTask(Context context, ActionItem item, int type, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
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

    private OrderDetailResult loadOrderDetail()
    {
        try
        {
            this.orderDetail = ApiClient.getOrderDetail(this.context, this.item.actionParam);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return this.orderDetail;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadOrderDetail();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        OrderDetailResult response = (OrderDetailResult)result;
        // Null means the fetch threw, because the background step returns the field it assigns.
        if (response != null)
        {
            if (response.status.success)
            {
                if (this.type >= 0)
                {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("OrderDetailInfo", this.orderDetail);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Without keepHistory the page opened here stays out of the back stack; this
                    // is the only flag set on the new intent.
                    if (!this.item.keepHistory)
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Any type above 1 leaves the built intent unused and opens no page.
                    if (this.type == 0)
                        this.context.startActivity(this.intent);
                    else if (this.type == 1)
                        ((Activity)this.context).startActivityForResult(this.intent, 60234);
                }
                else
                {
                    WeShopOrderDetailPage page = new WeShopOrderDetailPage(this.context);
                    page.setLayoutParams(this.layoutParams);
                    page.bind((BaseActivity)this.context, this.orderDetail);
                    this.container.addView(page);
                }
            }
            else
                ActionLauncher.showMessage((Activity)this.context, response.status.message, response.status);
        }
        else
            ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.tx_data_load_error), null);
        this.dialog.dismiss();
        super.onPostExecute(response);
    }
}
