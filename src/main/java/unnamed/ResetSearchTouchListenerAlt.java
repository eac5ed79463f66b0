package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client3411624.view.WeShopShopHomeView;

public final class ResetSearchTouchListenerAlt implements View.OnTouchListener {
    private WeShopShopHomeView homeView;

    public ResetSearchTouchListenerAlt(WeShopShopHomeView homeView) {
        this.homeView = homeView;
    }

    /**
     * Same steps as ResetSearchTouchListener; returning false means the touch is observed, not
     * consumed.
     */
    public final boolean onTouch(View view, MotionEvent event) {
        WeShopShopHomeView.b(this.homeView).handleTouch();
        WeShopShopHomeView.f(this.homeView).collapse();
        // Only a blank box (empty after trim()) is shrunk to WRAP_CONTENT and unfocused, and
        // then the keyboard is hidden with HIDE_NOT_ALWAYS.
        if("".equals(WeShopShopHomeView.c(this.homeView).getText().toString().trim())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.c(this.homeView).getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.c(this.homeView).setLayoutParams(layoutParams);
            WeShopShopHomeView.c(this.homeView).setFocusable(false);
            WeShopShopHomeView.b(this.homeView, false);
            ((InputMethodManager)WeShopShopHomeView.b(this.homeView).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.b(this.homeView).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        return false;
    }
}
