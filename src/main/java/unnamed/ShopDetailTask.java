/*
 * Loads a shop location's detail by locId in an AsyncTask and then shows it. The constructor opens
 * a loading dialog at once, and the background step sends the wslocdetails request only when the
 * user is logged in. onPostExecute either starts BaseActivity with the detail and the ActionItem's
 * fields, or, when launchMode is negative, adds a WeShopAroundDetailView to the given container. A
 * missing result shows a load-error message instead.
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
import cn.zhui.client3411624.view.WeShopAroundDetailView;

public final class ShopDetailTask extends AsyncTask {
	private ActionItem actionItem;
	private Context context;
	private int launchMode;
	/**
	 * Filled by fetchShopDetail and reassigned to the same object in onPostExecute. It stays null
	 * when the user is not logged in or the request throws.
	 */
	private ShopDetailResult shopDetail = null;
	private LoadingDialog progressDialog;
	private int locId;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;

	/**
	 * The dialog is shown inside the constructor, so the task has to be created on the UI thread.
	 */
	public ShopDetailTask(Context context, ActionItem actionItem,
			int launchMode, int locId, InnerItem innerItem,
			LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.actionItem = actionItem;
		this.context = context;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.locId = locId;
		progressDialog = LoadingDialog
				.create(context);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchShopDetail();
	}

	@Override
	protected final void onPostExecute(Object result) {
		shopDetail = (ShopDetailResult) result;
		// A response with no detail is treated the same as no response at all.
		if (shopDetail != null && shopDetail.detail != null) {
			// A negative launch mode shows the detail inline instead of opening a new screen.
			if (launchMode >= 0) {
				ApiClient.logDebug("ShopDebug", "ActionHandle  shopDetail...." + actionItem.actionType);
				ApiClient.logDebug("ShopDebug", "ActionHandle  shopDetail...." + shopDetail);
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("AroundShopDetail", shopDetail.detail);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);
				// Without keepHistory, the new screen is launched with FLAG_ACTIVITY_NO_HISTORY
				// and leaves no back-stack entry.
				if (!actionItem.keepHistory) {
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
				// Mode 0 starts the screen plainly. Mode 1 starts it for a result with request
				// code 60234 and needs the context to be an Activity. Any other non-negative mode
				// builds the intent but starts nothing.
				if (launchMode == 0) {
					context.startActivity(intent);
				} else if (launchMode == 1) {
					((Activity) context).startActivityForResult(
							intent, 60234);
				}
			} else {
				WeShopAroundDetailView aroundDetailView = new WeShopAroundDetailView(
						context);
				aroundDetailView.setLayoutParams(layoutParams);
				// The inline path casts the context to BaseActivity and adds the detail view to
				// the container with the layout params passed to the constructor.
				aroundDetailView.bind(
						(BaseActivity) context,
						shopDetail.detail);
				container.addView(aroundDetailView);
			}
		} else {
			ActionLauncher.showMessage((Activity) context, context.getString(R.string.tx_data_load_error),
					null);
		}
		// The dialog is closed after every branch, including the error message branch.
		progressDialog.dismiss();
		super.onPostExecute(shopDetail);
	}

	private ShopDetailResult fetchShopDetail() {
		try {
			// When the user is not logged in, the request is skipped and null is returned, so
			// onPostExecute also shows the load-error message.
			if (ImageUtils.checkLogin(context)) {
				String req = UrlHelper.getBaseUrl(context, "") + "/weshop/shoploc/wslocdetails." + UrlHelper.extension;
				// For example, locId 42 gives the base URL plus
				// /weshop/shoploc/wslocdetails.<extension>?locId=42, followed by the common
				// parameters.
				req += "?locId=" + locId + UrlHelper.getCommonParams(context);
				shopDetail = new ShopDetailResult(
						HttpClient.request(context, req, 0, true, false));
			} else {
				ActionLauncher.showMessage((Activity) context, context.getString(R.string.please_login),
						null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return shopDetail;
	}

}
