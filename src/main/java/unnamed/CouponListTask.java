/*
 * Loads a coupon list in the background and then shows it. The constructor shows a loading dialog
 * at once, and the background step fetches the list for the action item's parameter with the
 * arguments 1 and 20. Completion on the UI thread does one of three things: it opens a page
 * carrying the list and action details, adds a list view to the container, or shows an error. A
 * failed status shows the server's message, and a missing result shows a generic load-error text;
 * the dialog is dismissed after each of these branches.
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
import cn.zhui.client3411624.view.MListView;

public final class CouponListTask extends AsyncTask
{
    /**
     * Written by the background step and read on completion; it stays null when the fetch throws.
     */
    private CouponListResult couponList;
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
     * for the inline case, so it must be one. The container and layout params are only used when
     * type is negative.
     */
    public CouponListTask(Context context, ActionItem item, int type, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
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

    private CouponListResult loadCoupons()
    {
        try
        {
            this.couponList = ApiClient.getCouponList(this.context, this.item.actionParam, 1, 20);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            this.dialog.dismiss();
        }
        return this.couponList;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadCoupons();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        CouponListResult response = (CouponListResult)result;
        // Checks the field rather than the returned value; they are the same object, since the
        // background step returns the field.
        if (this.couponList != null)
        {
            if (this.couponList.status.success)
            {
                if (this.type >= 0)
                {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("useCouponList", this.couponList);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    if (!this.item.keepHistory)
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // A type above 1 builds the intent but starts nothing, though the dialog is
                    // still dismissed below.
                    if (this.type == 0)
                        this.context.startActivity(this.intent);
                    else if (this.type == 1)
                        ((Activity)this.context).startActivityForResult(this.intent, 60234);
                }
                else
                {
                    MListView listView = new MListView(this.context);
                    listView.setLayoutParams(this.layoutParams);
                    listView.bind((BaseActivity)this.context, this.item, this.couponList);
                    this.container.addView(listView);
                }
            }
            else
                ActionLauncher.showMessage((Activity)this.context, this.couponList.status.message, this.couponList.status);
        }
        else
            ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.tx_data_load_error), null);
        this.dialog.dismiss();
        super.onPostExecute(response);
    }
}
