/*
 * Fetches one page of shops off the main thread, then either opens BaseActivity with the list or
 * builds a WeShopAroundView showing it inside a given container. The constructor shows a loading
 * dialog at once, and doInBackground runs loadShops. onPostExecute picks the outcome by mode,
 * reports a missing or failed list through ActionLauncher, and dismisses the dialog on every path.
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
import cn.zhui.client3411624.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopListLoadTask extends AsyncTask {
    private ShopList shopList;
    private Intent intent;
    private ArrayList districts = new ArrayList();
    private ActionItem item;
    private Context context;
    private int mode;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private int page;
    private LoadingDialog progressDialog;

    /**
     * The execute arguments are ignored; all inputs come from the constructor.
     */
    protected final Object doInBackground(Object[] params) {
        return this.loadShops();
    }

    protected final void onPostExecute(Object result) {
        ShopList list = (ShopList)result;
        // loadShops returns null when the user is not logged in or the request throws, and that
        // leads to a generic load-error message.
        if(list != null) {
            if(list.status.success) {
                // mode 0 starts the activity, mode 1 starts it for a result, a negative mode shows the list inline
                if(this.mode >= 0) {
                    // The intent carries the list, the districts and the whole action item, plus
                    // its zid, action id, source id and action param as separate extras.
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ShopList", list);
                    this.intent.putExtra("DistrictList", this.districts);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    // A mode above 1 builds the intent but starts nothing.
                    if(this.mode == 0) {
                        this.context.startActivity(this.intent);
                    } else if(this.mode == 1) {
                        ((Activity)this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // Inline mode needs a context that is a BaseActivity, and a non-null container
                    // and layout params.
                    WeShopAroundView aroundView = new WeShopAroundView(this.context);
                    aroundView.setLayoutParams(this.layoutParams);
                    aroundView.setData((BaseActivity)this.context, this.districts, this.item, list);
                    this.container.addView(aroundView);
                }
            } else {
                ActionLauncher.showMessage((Activity)this.context, list.status.message, list.status);
            }
        } else {
            ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.tx_data_load_error), null);
        }

        this.progressDialog.dismiss();
        super.onPostExecute(list);
    }

    /**
     * The dialog is created and shown here, so the task is built on the main thread before
     * execute.
     */
    public ShopListLoadTask(Context context, ActionItem item, int mode, ArrayList districts, int page, InnerItem innerItem, LayoutRelative relative, RelativeLayout.LayoutParams params) {
        this.item = item;
        this.context = context;
        this.mode = mode;
        this.container = relative;
        this.layoutParams = params;
        this.districts = districts;
        this.page = page;
        this.progressDialog = LoadingDialog.create(this.context);
        this.progressDialog.show();
    }

    /**
     * Asks for 10 shops on the given page, filtered by the first district's id, or by 0 when the
     * list is empty. For example, districts whose first entry has id 7 query district 7.
     */
    private ShopList loadShops() {
        try {
            if(ImageUtils.checkLogin(this.context)) {
                if(this.districts.size() > 0) {
                    this.shopList = ApiClient.getShopList(this.context, ((AreaItem)this.districts.get(0)).id, "", this.page, 10);
                } else {
                    this.shopList = ApiClient.getShopList(this.context, 0, "", this.page, 10);
                }
            } else {
                ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.please_login), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
        }

        return this.shopList;
    }
}
