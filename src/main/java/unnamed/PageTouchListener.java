package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class PageTouchListener
  implements OnPageTouchListener
{
  private WeShopDetailPageView view;

  public PageTouchListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onTouchEvent(MotionEvent event)
  {
    // The activity's own touch handling runs first, before touchability is decided.
    WeShopDetailPageView.getActivity(this.view).handleTouch();
    // Touch stays enabled unless the page has several pictures and the gallery is off its first one.
    if ((WeShopDetailPageView.hasSeveralPictures(this.view)) && (WeShopDetailPageView.getGallery(this.view).getSelectedItemPosition() != 0))
      WeShopDetailPageView.getActivity(this.view).slidingMenu.setTouchable(false);
    else
      WeShopDetailPageView.getActivity(this.view).slidingMenu.setTouchable(true);
  }
}
