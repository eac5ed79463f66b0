/*
 * Fetches the cart's item count on a background thread, then handles it on the UI thread. It
 * stores the count in MyApplication.cartCount and either updates a badge or refreshes an adapter.
 * doInBackground builds the cart address with UrlHelper, requests it through HttpClient and parses
 * a CartCountResult. onPostExecute shows the server's message when the status reports failure, or
 * a load-error text when nothing came back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;

public final class CartCountTask extends AsyncTask
{
    private ItemAdapter adapter;
    private Context context;
    private TextView badge;
    // when set, the badge stays hidden even if the cart is not empty
    private boolean keepHidden = false;
    private CartCountResult result;

    public CartCountTask(Context context, TextView badge, ItemAdapter adapter, boolean keepHidden)
    {
        this.context = context;
        this.badge = badge;
        this.adapter = adapter;
        this.keepHidden = keepHidden;
    }

    /**
     * Any exception is only printed, so result stays null and onPostExecute reports a data load
     * error.
     */
    private CartCountResult loadCartCount()
    {
        try
        {
            Context context = this.context;
            String str = UrlHelper.getBaseUrl(context, "") + "/weshop/order/WsShopCartListSimple." + UrlHelper.extension + "?" + UrlHelper.getCommonParams(context);
            this.result = new CartCountResult(HttpClient.request(context, str, 0, true, false));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return this.result;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadCartCount();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        CartCountResult response = (CartCountResult)result;
        if (response != null)
        {
            if (response.status.success)
            {
                // Reads this.result, the same object that arrived as response.
                MyApplication.cartCount = this.result.count;
                // The badge is changed only when no adapter was given; with an adapter, the list
                // is redrawn instead.
                if ((this.badge != null) && (this.adapter == null))
                {
                    if (this.result.count > 0)
                    {
                        if (this.keepHidden)
                            this.badge.setVisibility(View.GONE);
                        else
                            this.badge.setVisibility(View.VISIBLE);
                        // The text is set even when the badge is hidden; for example, a count of 3
                        // with keepHidden gives a GONE badge reading "3".
                        this.badge.setText("" + this.result.count);
                    }
                    else
                    {
                        this.badge.setVisibility(View.GONE);
                    }
                }
                if (this.adapter != null)
                    this.adapter.notifyDataSetChanged();
            }
            else
            {
                // The context must be an Activity here, or the cast fails.
                ActionLauncher.showMessage((Activity)this.context, response.status.message, response.status);
            }
        }
        else
        {
            ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.tx_data_load_error), null);
        }
        super.onPostExecute(response);
    }
}
