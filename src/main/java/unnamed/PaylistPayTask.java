/*
 * Runs the PayGet request for one payment in the background, then starts the chosen payment
 * channel on the UI thread. doInBackground builds the request from the ActionItem and pay type,
 * stores the parsed answer on PaylistActivity, and returns whether its status succeeded; after an
 * exception the stored answer is null. onPostExecute reads that stored answer. Pay type 1 passes
 * its orderId and the activity's pay session to PayRequester, and pay type 2 passes the orderId as
 * tn to PayQueryClient. A false result shows the server message or a connection failure.
 * PayResultHandler later reads the same stored response.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3411624.PaylistActivity;
import cn.zhui.client3411624.R;

public final class PaylistPayTask extends AsyncTask {
    
    final PaylistActivity activity;
    private Context context;
    private ActionItem params;
    private int payType;
    
    public PaylistPayTask(PaylistActivity activity, ActionItem params, Context context, int payType) {
        this.activity = activity;
        this.params = params;
        this.context = context;
        this.payType = payType;
    }
    
    protected final Object doInBackground(Object[] args) {
        return this.requestPayStatus();
    }
    
    /**
     * Returns a boxed Boolean so doInBackground can hand it to onPostExecute as an Object.
     */
    private Boolean requestPayStatus() {
        try {
            
            // The action's serverId picks the base URL. zidTail is appended directly after ZID,
            // with no parameter name of its own.
            String url = UrlHelper.getBaseUrl(context, params.serverId)
                    + "/pay/PayGet." + UrlHelper.extension
                    + "?ActionID=" + params.actionId
                    + "&SourceID=" + params.sourceId
                    + "&ZID=" + params.zid
                    + params.zidTail
                    + "&PayType=" + payType
                    + "&UIControl=" + params.uiControl
                    + UrlHelper.getCommonParams(context);
            
            // A cacheTime of 0 or more passes true as the fourth argument; a negative cacheTime
            // passes false.
            PayGetResponse payGetResponse = new PayGetResponse(HttpClient.request(context, url, params.cacheTime,
                    params.cacheTime >= 0, false));
            // Stored before the status check, so a failed status still leaves the response for
            // onPostExecute to show its message.
            PaylistActivity.setPayGetResponse(activity, payGetResponse);
            
            // Only a successful PayGet returns true. A failed status or an exception returns
            // false, and onPostExecute then skips payment and says why.
            if (PaylistActivity.getPayGetResponse(this.activity).status.success) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Cleared so that onPostExecute falls back to the connect_failed text.
            PaylistActivity.setPayGetResponse(this.activity, null);
        }
        return false;
    }
    
    protected final void onPostExecute(Object result) {
        Boolean success = (Boolean) result;
        
        if (success) {
            try {
                // Pay types other than 1 and 2 match no case and leave the progress dialog as it
                // is.
                switch (this.payType) {
                case 1:
                    PayRequester requester = new PayRequester();
                    boolean isOk = requester.requestPay(PaylistActivity.getPayGetResponse(activity).orderId,
                            PaylistActivity.getPaySession(activity),
                            1, this.activity);
                    // Only when requestPay returns true does a new wait dialog replace the current
                    // one; when it returns false, the current progress dialog stays open.
                    if (isOk) {
                        this.activity.dismissProgress();
                        PaylistActivity.setProgressDialog(
                                this.activity,
                                ApiClient.showProgressDialog(this.activity, null,
                                activity.getString(R.string.pleasewait), false));
                    }
                    break;
                case 2:
                    this.activity.dismissProgress();
                    final String tn = PaylistActivity.getPayGetResponse(activity).orderId;
                    final String mode = "00";
                    int ret = PayQueryClient.query(this.activity, null, null, tn, mode);
                    // A non-zero return from the query shows a dialog with PayConfirmListener and
                    // PayCancelListener as its buttons; zero shows nothing here.
                    if (ret != 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                        builder.setIcon(R.drawable.club)
                                .setTitle(R.string.suredialogtitle)
                                .setMessage(R.string.looperror)
                                .setPositiveButton(R.string.exit,
                                        new PayConfirmListener(this))
                                .setNegativeButton(R.string.cancel,
                                        new PayCancelListener(this));
                        builder.create().show();
                    }
                    break;
                }
            } catch (Exception e) {
                // Any exception while starting payment only shows the systemerror toast; the
                // progress dialog is not dismissed here.
                Toast.makeText(this.activity, R.string.systemerror,
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // a refused or failed request closes the wait dialog and says why
            this.activity.dismissProgress();
            // A null response, left by an exception in the background, shows connect_failed. A
            // response whose status failed shows its own message.
            PayGetResponse response = PaylistActivity.getPayGetResponse(this.activity);
            Toast.makeText(this.activity, response != null && !response.status.success ? response.status.message
                    : this.activity.getString(R.string.connect_failed), Toast.LENGTH_SHORT).show();
        }
        
        super.onPostExecute(success);
    }
}
