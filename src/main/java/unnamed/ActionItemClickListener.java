/*
 * Click handler for one ActionItem row of an ItemAdapter; it chooses how to launch the item by its
 * action type.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.main;

final class ActionItemClickListener implements View.OnClickListener {
	private ActionItem item;
    private ItemAdapter owner;

    ActionItemClickListener(ItemAdapter owner, ActionItem actionitem)
    {
      this.owner = owner;
      this.item = actionitem;
    }

    @Override
    public final void onClick(View v)
    {
      // Only type 260 needs a login check and an extra parameter; type 250 and every other type
      // launch directly through ActionLauncher.launch.
      if ((this.item.actionType == 250) || (this.item.actionType == 260)) {
        if (this.item.actionType == 260) {
          if (ImageUtils.checkLogin(this.owner.context))
          {
            // The parameter is "1" when the activity's main state is enabled and "0" otherwise;
            // nothing launches when checkLogin returns false.
            if (main.getMainState(this.owner.activity).enabled) {
              ActionLauncher.launchWithParam(this.owner.activity, this.item, "1", null, null);
            } else {
              ActionLauncher.launchWithParam(this.owner.activity, this.item, "0", null, null);
            }
          }
        }
        else
          ActionLauncher.launch(this.owner.context, this.item, null);
      }
      else {
        ActionLauncher.launch(this.owner.context, this.item, null);
      }
    }
}
