/*
 * Handles the payment result message on the pay list screen; a what of 1 is the only case it acts
 * on. It closes the progress dialog, cuts the resultStatus value out of the result string, and has
 * PayResultParser check the result against the payParams that PaylistPayTask stored. The outcome
 * either finishes the activity with the success code or shows an alert. A failure while parsing
 * shows the raw result text instead, and any other exception is only logged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3411624.PaylistActivity;
import cn.zhui.client3411624.R;

public final class PayResultHandler extends Handler {
    
    private PaylistActivity activity;
    
    public PayResultHandler(PaylistActivity activity) {
        this.activity = activity;
    }
    
    public final void handleMessage(Message msg) {
        try {
            // Read before the switch; only what 1 uses it.
            String result = (String) msg.obj;
            
            switch (msg.what) {
            case 1:
                this.activity.dismissProgress();
                
                try {
                    // 获取结果状态码，解析
                    String statusKey = "resultStatus=";
                    int statusPos = result.indexOf(statusKey);
                    // Example: for text containing resultStatus={9000}; the substring runs from
                    // just after '=' up to and including the first '}', giving "{9000}" with its
                    // braces.
                    int endStatusPos = result.indexOf("}", statusPos + statusKey.length()) + 1;
                    
                    final String statusCode = result.substring(statusPos + statusKey.length(), endStatusPos);
                    PayResultParser parser = new PayResultParser(result);
                    
                    // Checks the result against the payParams stored by PaylistPayTask; a return of 1
                    // shows the sign error alert.
                    final int payResult = parser.parseCode(PaylistActivity.getPayGetResponse(this.activity).payParams);
                    // A check result of 1 comes before the status code. Otherwise {9000} means
                    // success, and any other status drops its braces to name a string resource, so
                    // {4000} looks up alpay_error_4000.
                    if (payResult == 1) {
                        ApiClient.showAlert(this.activity,
                                this.activity.getString(R.string.suredialogtitle),
                                this.activity.getResources().getString(R.string.signerror),
                                android.R.drawable.ic_dialog_alert);
                    } else {
                        // 解析状态码
                        if (statusCode.equals("{9000}")) {
                            // Only the exact text {9000}, braces included, ends with the success
                            // result code.
                            this.activity.setResult(this.activity.payResultCodes.success);
                            this.activity.finish();
                        } else {
                            // 支付失败，或者其他情况
                            ApiClient.showAlert(
                                    this.activity,
                                    this.activity.getString(R.string.suredialogtitle),
                                    this.activity.getString(
                                            this.activity.getResources().getIdentifier("alpay_error_"
                                            + statusCode.substring(1, statusCode.length() - 1), "string",
                                            this.activity.getPackageName())),
                                    R.drawable.office);
                        }
                    }
                } catch (Exception e) {
                    // Reached, for example, when no alpay_error_ string matches the status, since
                    // looking up a missing resource throws. The raw result string is then shown as
                    // the alert text.
                    e.printStackTrace();
                    ApiClient.showAlert(this.activity,
                            this.activity.getString(R.string.suredialogtitle), result,
                            R.drawable.office);
                }
                
                break;
            }
            
            // Every message is passed on to the base Handler, including those with a what other
            // than 1.
            super.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
