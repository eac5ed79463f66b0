/*
 * Submits the chosen payment type for an order to the server in the background and stores the
 * parsed PayGetResponse on the activity. Back on the UI thread it branches on the type to carry
 * the payment on. A true result means the request completed and the response status reported
 * success. A false result closes the wait dialog and shows either the server's message or a
 * connection error.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

import org.json.JSONObject;

public final class OrderPayTask extends AsyncTask{

	private long tid;
	private String tids;
	final WeShopPayActivity activity;
	private Context context;
	/**
	 * Payment type 1 to 5, taken from the tapped PayItem; it sets both the PayType query value and
	 * the branch taken in onPostExecute.
	 */
	private int payType;
	
	public OrderPayTask(WeShopPayActivity activity, String tids, long tid, Context context, int payType)
	{
		super();
		this.activity = activity;
		this.tid = tid;
		this.tids = tids;
		this.context = context;
		this.payType = payType;
	}

	@Override
	protected final Object doInBackground(Object[] params) {

		return submitOrder();
	}

	/**
	 * Returns true only when the request completes and the parsed status reports success. Any
	 * exception sets the stored response to null, which makes the failure branch show the generic
	 * connection error.
	 */
	private Boolean submitOrder() {
		Boolean ret = false;

		try 
		{
			ret = true;
			
			String url = getUrl(context, payType, tid, tids);

			JSONObject content = HttpClient.request(context, url, 0,
					true, false);
			
			WeShopPayActivity.setPayResponse(activity, new PayGetResponse(content));
			ret = WeShopPayActivity.getPayResponse(activity).status.success ? true : false;

		}
		catch(Exception e) 
		{
			e.printStackTrace();
			WeShopPayActivity.setPayResponse(activity, null);
			ret = false;
		}
		return ret;
	}

	@Override
	protected final void onPostExecute(Object result) {

		// The cast holds because submitOrder always returns a non-null Boolean.
		if((Boolean)result)
		{
			try {
				ActionItem action = new ActionItem();
				
				switch(payType) {
				// Type 1 passes the server's orderId and the account to PayRequester. Only if that
				// returns true is the current dialog replaced by a loading dialog.
				case 1:
					PayRequester payRequester = new PayRequester();
					boolean ok = payRequester.requestPay(WeShopPayActivity.getPayResponse(activity).orderId, WeShopPayActivity.getAccount(activity), 1, activity);
					if(ok){
						activity.dismissDialog();
						WeShopPayActivity.setDialog(activity, ApiClient.showProgressDialog(activity, null, activity.getString(R.string.loading_text), false) );
					}
					
					break;
				// Type 2 queries the payment state by orderId with code "00"; any nonzero status
				// opens a dialog offering retry or cancel.
				case 2:
					activity.dismissDialog();
					int status = PayQueryClient.query(activity, null, null, WeShopPayActivity.getPayResponse(activity).orderId, "00");
					if(status != 0)
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setIcon(R.drawable.ic_dialog)
						.setTitle(R.string.title_notice)
						.setMessage(R.string.query_retry)  
							.setPositiveButton(R.string.retry, new PayRetryClickListener(OrderPayTask.this) )
							.setNegativeButton(R.string.cancel, new CancelClickListener(OrderPayTask.this) );
						AlertDialog dialog = builder.create();  
						dialog.show();
					}
					break;
				// Types 3 and 4 behave the same: they mark the activity as paying, then launch
				// action type 10 with the orderId as its parameter.
				case 3:
					activity.dismissDialog();
					action.actionType = 10;
					action.actionParam = WeShopPayActivity.getPayResponse(activity).orderId;
					WeShopPayActivity.setPaying(activity, true);
					ActionLauncher.launch(context, action, null);
					break;
				case 4:
					activity.dismissDialog();
					action.actionType = 10;
					action.actionParam = WeShopPayActivity.getPayResponse(activity).orderId;
					WeShopPayActivity.setPaying(activity, true);
					ActionLauncher.launch(context, action, null);
					break;
				// Type 5 treats orderId as a '|'-separated string that needs a non-empty third
				// field. "a|b|c" splits into three parts and starts Initialize with the whole
				// string, while "a|b" gives two parts and shows the format error toast.
				case 5:
					activity.dismissDialog();
					if(WeShopPayActivity.getPayResponse(activity).orderId != null){
						
						String[] temp; 
						temp = WeShopPayActivity.getPayResponse(activity).orderId.split("\\|");
						if(temp.length > 2 && !temp[2].equals("") && temp[2] != null){
							Intent intent = new Intent(activity, Initialize.class);
							intent.putExtra("xml", WeShopPayActivity.getPayResponse(activity).orderId);
							intent.putExtra("istest", "0");
							activity.startActivityForResult(intent, 0);
						}else{
							Toast.makeText(activity, activity.getResources().getString(R.string.unionpay_mobile_xmlerror), 1).show(); 
						}
					}else{
						Toast.makeText(activity, activity.getResources().getString(R.string.unionpay_mobile_notice), 1).show();  
					}
					
					break;
				}

			} 
			catch(Exception e) 
			{
				// Any exception from these branches only shows a short connection-failed toast.
				Toast.makeText(activity, R.string.connect_failed, Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			// a refused or failed request closes the wait dialog and says why
			activity.dismissDialog();
			PayGetResponse response = WeShopPayActivity.getPayResponse(activity);
			// A parsed response with a failed status shows its own message, while a null response,
			// left by an exception in submitOrder, shows the connection error.
			Toast.makeText(activity, response != null && !response.status.success ? response.status.message : activity.getString(R.string.connect_failed), Toast.LENGTH_SHORT).show();
		}
		
		super.onPostExecute(result);
	}
	
	private static String getUrl(Context context, int payType, long tid, String tids)
	{
		// With tid 12, tids "12,13" and type 2, the URL ends in
		// "/weshop/order/WsOrderPay.<extension>?TID=12&TIDs=12,13&PayType=2", followed by the
		// common parameters.
		String url = UrlHelper.getBaseUrl(context, "") + "/weshop/order/WsOrderPay." + UrlHelper.extension
			+ "?TID=" + tid + "&TIDs=" + tids + "&PayType=" + payType + UrlHelper.getCommonParams(context);
		return url;
	}
}
