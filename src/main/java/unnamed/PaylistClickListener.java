/*
 * Handles a tap on a PaylistActivity row, running PaylistPayTask with the activity's params. Type
 * 1 runs it only when NetworkChecker reports online. Type 2 first stores a loading progress dialog
 * on the activity and then runs it. Other types are ignored.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client3411624.PaylistActivity;
import cn.zhui.client3411624.R;

final class PaylistClickListener implements View.OnClickListener
{
    private PaylistAdapter adapter;
    private int position;
    
    PaylistClickListener(PaylistAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v)
    {
    	switch (((PaylistItem)adapter.items.get(position)).type) {
    	case 1:
    		NetworkChecker networkChecker = new NetworkChecker(adapter.activity);
            if(networkChecker.isOnline())
            {
            	new PaylistPayTask(adapter.activity, adapter.activity.params, adapter.context, ((PaylistItem)adapter.items.get(position)).type).execute();
            }
    		break;
    	case 2:
    		PaylistActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.loading_text)) );
            new PaylistPayTask(adapter.activity, adapter.activity.params, adapter.context, ((PaylistItem)adapter.items.get(position)).type).execute();
            break;
    	default:
    		break;
    	}
        
    }
}
