/*
 * Loads the shopping cart in the background and then shows it. The constructor shows a loading
 * dialog, and the background step fetches the cart into a field. Completion on the UI thread opens
 * a page carrying the cart and the action details, adds an inline cart view to the container, or
 * shows an error. In every case it then dismisses the dialog.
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
import cn.zhui.client3411624.view.WeShopCartView;

public final class ShopCartTask extends AsyncTask
{
    /**
     * Written by the background step and read again on completion; it stays null if the fetch
     * throws.
     */
    private ShopCartResult shopCart;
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
     * for the inline case. The container is only used when type is negative.
     */
    public ShopCartTask(Context context, ActionItem item, int type, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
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

    private ShopCartResult loadShopCart()
    {
        try
        {
            // The cart fetch takes only the context, not the action item's parameter.
            this.shopCart = ApiClient.getShopCart(this.context);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return this.shopCart;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadShopCart();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        ShopCartResult cart = (ShopCartResult)result;
        // Null means the fetch threw, which shows the generic load-error text.
        if (cart != null)
        {
            if (cart.status.success)
            {
                if (this.type >= 0)
                {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ShopCartListInfo", this.shopCart);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // FLAG_ACTIVITY_NO_HISTORY
                    if (!this.item.keepHistory)
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // A type above 1 builds the intent but starts nothing; the dialog is still
                    // dismissed below.
                    if (this.type == 0)
                        this.context.startActivity(this.intent);
                    else if (this.type == 1)
                        ((Activity)this.context).startActivityForResult(this.intent, 60234);
                }
                else
                {
                    WeShopCartView cartView = new WeShopCartView(this.context);
                    cartView.setLayoutParams(this.layoutParams);
                    cartView.bind((BaseActivity)this.context, this.shopCart);
                    this.container.addView(cartView);
                }
            }
            else
                ActionLauncher.showMessage((Activity)this.context, cart.status.message, cart.status);
        }
        else
            ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.tx_data_load_error), null);
        this.dialog.dismiss();
        super.onPostExecute(cart);
    }
}
