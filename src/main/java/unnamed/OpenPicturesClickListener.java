package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class OpenPicturesClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public OpenPicturesClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Opens BaseActivity with two extras: the page's pictures under "Pictures", and an ActionItem
    // with actionId 200002 under "ActionItem".
    Intent localIntent = new Intent(WeShopDetailPageView.getActivity(this.view), BaseActivity.class);
    localIntent.putExtra("Pictures", WeShopDetailPageView.pageData(this.view).pictures);
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 200002;
    localIntent.putExtra("ActionItem", localActionItem);
    WeShopDetailPageView.getActivity(this.view).startActivity(localIntent);
  }
}
