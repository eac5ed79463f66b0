/*
 * Handles item clicks on the main activity's adapter views other than its item grid. The position
 * is treated as an index into the main state's groups, and the group's first item is launched.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3411624.main;

public final class ItemClickListener implements AdapterView.OnItemClickListener
{
        private main activity;
        
        public ItemClickListener(main activity)
        {
                this.activity = activity;
        }
        
        public final void onItemClick(AdapterView parent, View view, int position, long id)
        {
                // Clicks on the item grid are ignored here. Positions index into the main
                // state's groups.
                if(parent == main.getItemGrid(this.activity))
                        return;
                // Positions past the end of groups, and groups with no items, do nothing. A group
                // with 3 items launches item 0 with an InnerItem built from the whole group, while
                // a group with 1 item launches that item with no InnerItem.
                if(main.getMainState(this.activity).groups.size() > position)
                        if(((ActionGroup)main.getMainState(this.activity).groups.get(position)).items.size() > 1)
                        {
                                InnerItem innerItem = new InnerItem(true, (ActionGroup)main.getMainState(this.activity).groups.get(position), null);
                                
                                ActionLauncher.launch(this.activity, (ActionItem)((ActionGroup)main.getMainState(this.activity).groups.get(position)).items.get(0), innerItem);
                        }
                        else if(((ActionGroup)main.getMainState(this.activity).groups.get(position)).items.size() == 1)
                                ActionLauncher.launch(this.activity, (ActionItem)((ActionGroup)main.getMainState(this.activity).groups.get(position)).items.get(0), null);
        }
}
