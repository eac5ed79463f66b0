package unnamed;

import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client3411624.view.WeShopShopHomeView;

public final class SearchBoxMotionListener implements OnPageTouchListener {
    private WeShopShopHomeView homeView;

    public SearchBoxMotionListener(WeShopShopHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        WeShopShopHomeView.b(this.homeView).handleTouch();
        // Blank text after trim() triggers the shrink to WRAP_CONTENT, the focus loss and the
        // keyboard hide (HIDE_NOT_ALWAYS).
        if("".equals(WeShopShopHomeView.c(this.homeView).getText().toString().trim())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.c(this.homeView).getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.c(this.homeView).setLayoutParams(layoutParams);
            WeShopShopHomeView.c(this.homeView).setFocusable(false);
            WeShopShopHomeView.b(this.homeView, false);
            ((InputMethodManager)WeShopShopHomeView.b(this.homeView).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.b(this.homeView).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }
}
