/*
 * Opens OptionListActivity from the options row that ItemAdapter shows last. It passes isExtends
 * as true and the main state's hideAccount value under HideAccount, so the main state must already
 * exist.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.OptionListActivity;
import cn.zhui.client3411624.main;

final class OptionsClickListener implements View.OnClickListener
{
        private ItemAdapter adapter;
        
        OptionsClickListener(ItemAdapter itemAdapter)
        {
                this.adapter = itemAdapter;
        }
        
        public final void onClick(View v)
        {
                Intent intent = new Intent(this.adapter.activity, OptionListActivity.class);
                intent.putExtra("isExtends", true);
                intent.putExtra("HideAccount", (main.getMainState(this.adapter.activity)).hideAccount);
                
                this.adapter.activity.startActivity(intent);
        }
}
