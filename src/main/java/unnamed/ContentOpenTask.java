/*
 * Loads one page for an ActionItem off the main thread and then shows it, either by starting
 * BaseActivity with the page as an intent extra or by adding a matching page view to a given
 * container. The constructor shows a LoadingDialog at once. doInBackground fetches through
 * ApiClient into the pageData field, and onPostExecute reads that field, branches on mode and
 * viewType, and dismisses the dialog. The context must be an Activity, and a BaseActivity for
 * in-place views, because both phases cast it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.LayoutRelative;
import cn.zhui.client3411624.view.CommodityDetailPageView;
import cn.zhui.client3411624.view.ContentShowView;
import cn.zhui.client3411624.view.PersonDetailPageView;
import cn.zhui.client3411624.view.WeiboDetailPageView;

public final class ContentOpenTask extends AsyncTask {
    private Context context;
    
    private ActionItem item;
    /**
     * Non-negative opens BaseActivity, with 0 a plain start and 1 a start for result; negative
     * adds a view to container instead.
     */
    private int mode;
    private InnerItem innerItem;
    /**
     * Target for in-place views; read only when mode is negative.
     */
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    
    /**
     * Appended directly after item.actionParam in every request.
     */
    private String keyword;
    private LoadingDialog dialog;
    
    private Intent intent;
    /**
     * Written by loadContent on the worker thread and read by onPostExecute; stays null if the
     * request throws.
     */
    private PageData pageData;
    
    /**
     * The dialog appears as soon as the task is created, before execute, and is dismissed only at
     * the end of onPostExecute.
     */
    public ContentOpenTask(Context context, ActionItem item, String keyword, int mode, InnerItem innerItem, 
	    LayoutRelative container, RelativeLayout.LayoutParams lp) {
        this.context = context;
        this.item = item;
        this.keyword = keyword;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = lp;
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }
    
    @Override
    protected final Object doInBackground(Object[] params) {
        return this.loadContent();
    }

    /**
     * Chooses the request by viewType. Type 2 uses loadPage with a fixed width of 200 and true as
     * the last argument, and types 3 and 301 use loadDetailPage with the same values. Every other
     * type uses loadPage with the item's sourceId, the stored NoOptimize setting and a width from
     * the screen. Any exception is printed, and the current pageData is returned.
     */
    private PageData loadContent() {
        try {
        	switch (this.item.viewType){
                case 2:
                	pageData = ApiClient.loadPage(this.context, this.item.zid, this.item.actionId, "", this.item.actionParam+keyword, 1, 0, "", "", 200, this.item,true);
                break;
                case 3:
                case 301:
                	pageData = ApiClient.loadDetailPage(this.context, this.item.zid, this.item.actionId, "", this.item.actionParam+keyword, 1, 0, "", "", 200, this.item,true);
                break;
                default:
            	// 从设备获取分辨率
            	DisplayMetrics dm = new DisplayMetrics();
            	((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            	// Subtracts a margin of 40 pixels, so a 720-pixel-wide display gives 680.
            	int width = dm.widthPixels-40;

            	// A zero width, as from a display reported 40 pixels wide, falls back to 280.
            	if(width==0)width=280;

                SharedPreferences settings = this.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
                // NoOptimize comes from the private "htmlshow" preferences, 0 when unset, and is
                // passed as the sixth loadPage argument.
                int needSetting = settings.getInt("NoOptimize", 0);
                pageData = ApiClient.loadPage(this.context, this.item.zid, this.item.actionId, this.item.sourceId, this.item.actionParam+keyword, 1, needSetting, "", "", width, this.item, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pageData;
    }

    @Override
    protected final void onPostExecute(Object object) {
        // A null pageData means the request threw. A non-null result may still carry a failed
        // status, which is shown through ActionLauncher.
        if (this.pageData != null) {
            if (this.pageData.status.success) {
                if (mode >= 0) {
                	// 打开新窗口
                	intent = new Intent(context, BaseActivity.class);
                	intent.putExtra("HtmlPageInfo", this.pageData);
                	intent.putExtra("ActionItem", this.item);
                	intent.putExtra("ZID", this.item.zid);
                	intent.putExtra("ActionID", this.item.actionId);
                	intent.putExtra("SourceID", this.item.sourceId);
                	intent.putExtra("ActionParam", this.item.actionParam);
                	intent.putExtra("InnerItem", this.innerItem);

                	// Items that do not keep history open BaseActivity with
                	// FLAG_ACTIVITY_NO_HISTORY, so it is not kept in the back stack once left.
                	if (!this.item.keepHistory)
                           intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                	// Mode 1 uses request code 60234, which ListActivityResultListener checks;
                	// other positive modes build the intent without starting it.
                	if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) this.context).startActivityForResult(intent, 60234);
                    }
                } else {
                	// In place, viewType 2, 3 and 301 pick CommodityDetailPageView,
                	// WeiboDetailPageView and PersonDetailPageView. Type 0 and every other type
                	// use ContentShowView. Each view takes the shared layoutParams before it is
                	// added to container.
                	View tempView;
                	// 添加内容页
                	switch (this.item.viewType){
                	case 0:
                		tempView = new ContentShowView(context);
                		tempView.setLayoutParams(layoutParams);
                		((ContentShowView)tempView).init((BaseActivity)context,item,this.pageData);
                		container.addView(tempView);
                		break;
                		//微博
                	case 3:
                		tempView = new WeiboDetailPageView(context);
                		tempView.setLayoutParams(layoutParams);
                		((WeiboDetailPageView)tempView).bindPage((BaseActivity)context,item,this.pageData);
                		container.addView(tempView);
                		break;
                		//商品
                	case 2:
                		tempView = new CommodityDetailPageView(context);
                		tempView.setLayoutParams(layoutParams);
                		((CommodityDetailPageView)tempView).bindPage((BaseActivity)context,item,this.pageData);
                		container.addView(tempView);
                		break;
                		//人物
                	case 301:
                		tempView = new PersonDetailPageView(context);
                		tempView.setLayoutParams(layoutParams);
                		((PersonDetailPageView)tempView).bindPage((BaseActivity)context,item,this.pageData);
                		container.addView(tempView);
                		break;
                	default:
                		tempView = new ContentShowView(context);
    	        		tempView.setLayoutParams(layoutParams);
    	        		((ContentShowView)tempView).init((BaseActivity)context,item,this.pageData);
    	        		container.addView(tempView);
                        break;
                		
                	}
                	
                }
            } else {
            	ActionLauncher.showMessage((Activity) context, this.pageData.status.message, this.pageData.status);
            }
        } else {
        	ActionLauncher.showMessage((Activity) context, context.getString(R.string.errmsg_server), null);
        }

        // Reached after every branch, including both error messages, so the dialog from the
        // constructor is closed once the result is handled.
        this.dialog.dismiss();

        super.onPostExecute(object);
    }
}
