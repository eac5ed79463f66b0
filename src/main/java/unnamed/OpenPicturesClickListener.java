/*
 * Opens the page's pictures by starting BaseActivity with the pictures under "Pictures" and an
 * ActionItem of type 200002 under "ActionItem".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class OpenPicturesClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public OpenPicturesClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), BaseActivity.class);
    intent.putExtra("Pictures", WeShopDetailPageView.pageData(this.view).pictures);
    ActionItem item = new ActionItem();
    item.actionType = 200002;
    intent.putExtra("ActionItem", item);
    // The page's own activity starts the intent, so the picture screen opens on top of the detail
    // page.
    WeShopDetailPageView.getActivity(this.view).startActivity(intent);
  }
}
