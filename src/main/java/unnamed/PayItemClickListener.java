/*
 * Starts payment for the tapped option according to its type, always with the activity's tids and
 * tid. Types 2 to 4 first store a progress dialog on the activity for OrderPayTask to dismiss
 * later, with loading text for 2 and please-wait text for 3 and 4. Type 1 shows no dialog and
 * submits only when NetworkChecker reports online. Type 5 submits only while the activity is
 * marked paying. Any other type does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.WeShopPayActivity;

final class PayItemClickListener implements View.OnClickListener
{
    private PayItemAdapter adapter;
    private int position;
    
    PayItemClickListener(PayItemAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v)
    {
    	switch (((PayItem)adapter.items.get(this.position)).type) {
    	case 1:
    		// An offline tap on type 1 is dropped with no message.
    		NetworkChecker networkChecker = new NetworkChecker(adapter.activity);
            if(networkChecker.isOnline())
            {
	    		new OrderPayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayItem)adapter.items.get(this.position)).type).execute();
            }
    		break;
    	case 2:
    		WeShopPayActivity.setDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.loading_text)) );
    		new OrderPayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayItem)adapter.items.get(this.position)).type).execute();
            break;
    	case 3:
    		WeShopPayActivity.setDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.please_waiting)) );
    		new OrderPayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayItem)adapter.items.get(this.position)).type).execute();
            break;
    	case 4:
    		WeShopPayActivity.setDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.please_waiting)) );
    		new OrderPayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayItem)adapter.items.get(this.position)).type).execute();
            break;
    	case 5:
    		// Type 5 first stores a dialog built by createDialog with the title. In the paying
    		// case that reference is then overwritten by a loading dialog before the order is
    		// submitted; otherwise showNotice runs and nothing is submitted.
    		WeShopPayActivity.setDialog(adapter.activity, WeShopPayActivity.createDialog(adapter.activity, adapter.activity, adapter.activity.getString(R.string.unionpay_mobile_title)));
    		// OrderPayTask sets the paying flag for types 3 and 4 just before it launches action
    		// type 10.
    		if(WeShopPayActivity.isPaying(adapter.activity)) {
	    		WeShopPayActivity.setDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.loading_text)) );
	    		new OrderPayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayItem)adapter.items.get(this.position)).type).execute();
    		} else {
    			adapter.activity.showNotice();
    		}
    		break;
    	default:
    		break;
    	}
        
    }
}
