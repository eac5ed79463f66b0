/*
 * Loads an order confirmation for the action item's parameter in the background and then shows it.
 * The constructor shows a loading dialog, and the background step builds a request URL, sends it
 * and wraps the raw response in a result object. Completion on the UI thread opens a page carrying
 * that result and the action details, adds an inline submit view to the container, or shows an
 * error, and then dismisses the dialog.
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
import cn.zhui.client3411624.view.WeShopOrderSubmitView;

public final class OrderSubmitTask extends AsyncTask
{
    /**
     * Set by the background step and read on completion; it stays null if building the URL, the
     * request or the wrapping throws.
     */
    private OrderSubmitResult orderSubmit;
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
     * for the inline case; the container is only used when type is negative.
     */
    public OrderSubmitTask(Context context, ActionItem item, int type, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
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

    private OrderSubmitResult loadOrderSubmit()
    {
        try
        {
            // The URL joins the base URL, the order-confirm path, the configured extension, a
            // question mark, the raw action parameter and then the common parameters. The action
            // parameter is placed unencoded as the start of the query string.
            String url = UrlHelper.getBaseUrl(this.context, "") + "/weshop/order/WsOrderConfirm." + UrlHelper.extension + "?" + this.item.actionParam + UrlHelper.getCommonParams(this.context);
            // The raw response goes straight into the OrderSubmitResult constructor, so a parse
            // failure there also leaves the field null.
            this.orderSubmit = new OrderSubmitResult(HttpClient.request(this.context, url, 0, true, false));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return this.orderSubmit;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadOrderSubmit();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        OrderSubmitResult response = (OrderSubmitResult)result;
        if (response != null)
        {
            if (response.status.success)
            {
                if (this.type >= 0)
                {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("WsOrderInfo", this.orderSubmit);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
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
                    WeShopOrderSubmitView view = new WeShopOrderSubmitView(this.context);
                    view.setLayoutParams(this.layoutParams);
                    view.bind((BaseActivity)this.context, this.orderSubmit);
                    this.container.addView(view);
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
