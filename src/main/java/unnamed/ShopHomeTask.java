/*
 * Loads a shop's home data through an AsyncTask and then opens or embeds it. The constructor
 * creates and shows a loading dialog. doInBackground fetches into the shopHome field, and
 * onPostExecute reads that field on the UI thread to choose among opening a screen, adding a view
 * to the container, or showing an error. It then dismisses the dialog.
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
import cn.zhui.client3411624.view.WeShopShopHomeView;

public final class ShopHomeTask
  extends AsyncTask
{
  private Context context;
  private ActionItem actionItem;
  /**
   * Decides what onPostExecute does: 0 starts an activity, 1 starts one for result, any negative
   * value embeds the view, and other positive values build the intent without starting it.
   */
  private int openMode;
  private InnerItem innerItem;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private ShopHomeResponse shopHome;
  private LoadingDialog progressDialog;
  private Intent intent;
  
  public ShopHomeTask(Context context, ActionItem actionItem, int openMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.actionItem = actionItem;
    this.openMode = openMode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.progressDialog = LoadingDialog.create(context);
    this.progressDialog.show();
  }
  
  @Override
  protected final Object doInBackground(Object[] params)
  {
    // The fetch also stores its result in shopHome, which onPostExecute reads instead of its
    // result argument.
    return fetchShopHome();
  }
  
  @Override
  protected final void onPostExecute(Object result)
  {
    if (this.shopHome != null)
    {
      if (this.shopHome.status.success)
      {
        // A non-negative mode opens a new screen, otherwise the shop home is embedded in the container
        if (this.openMode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("ShopHomeIndex", this.shopHome);
          this.intent.putExtra("ActionItem", this.actionItem);
          this.intent.putExtra("ZID", this.actionItem.zid);
          this.intent.putExtra("ActionID", this.actionItem.actionId);
          this.intent.putExtra("SourceID", this.actionItem.sourceId);
          this.intent.putExtra("ActionParam", this.actionItem.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // FLAG_ACTIVITY_NO_HISTORY keeps the opened screen out of the back stack.
          if (!this.actionItem.keepHistory) {
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          }
          // Mode 0 uses the context as given; mode 1 casts it to Activity, so that mode needs an
          // Activity context.
          if (this.openMode == 0) {
            this.context.startActivity(this.intent);
          } else if (this.openMode == 1) {
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
          }
        }
        else
        {
          // Embedding needs the container and layoutParams from the constructor and a context that
          // is a BaseActivity.
          WeShopShopHomeView shopHomeView = new WeShopShopHomeView(this.context);
          shopHomeView.setLayoutParams(this.layoutParams);
          shopHomeView.setData((BaseActivity)this.context, this.actionItem, this.shopHome);
          this.container.addView(shopHomeView);
        }
      }
      else {
        ActionLauncher.showMessage((Activity)this.context, this.shopHome.status.message, this.shopHome.status);
      }
    }
    else {
      // shopHome stays null when the request or parsing threw, and that case shows the generic
      // load-error message.
      ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.tx_data_load_error), null);
    }
    this.progressDialog.dismiss();
    super.onPostExecute(result);
  }
  
  private ShopHomeResponse fetchShopHome()
  {
    try
    {
      // The action's parameter string is placed after "?" as it stands, followed by the common
      // parameters.
      String url = UrlHelper.getBaseUrl(context, "") + "/weshop/shop/wsindex." + UrlHelper.extension + "?" + this.actionItem.actionParam + UrlHelper.getCommonParams(context);
      this.shopHome = new ShopHomeResponse(HttpClient.request(context, url, 0, true, false));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.progressDialog.dismiss();
    }
    return this.shopHome;
  }
}
