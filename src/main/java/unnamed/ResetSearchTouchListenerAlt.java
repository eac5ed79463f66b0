/*
 * Gives any view it is attached to the same touch handling as ResetSearchTouchListener: it reports
 * the touch, collapses the panel, and returns a blank search box to its compact, unfocused state
 * with the keyboard hidden.
 */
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

    public final boolean onTouch(View view, MotionEvent event) {
        WeShopShopHomeView.getActivity(this.homeView).handleTouch();
        // The panel is collapsed on every touch, whether or not the box holds text.
        WeShopShopHomeView.getPanel(this.homeView).collapse();
        // Only a blank box (empty after trim()) is shrunk to WRAP_CONTENT and unfocused, and
        // then the keyboard is hidden with HIDE_NOT_ALWAYS.
        if("".equals(WeShopShopHomeView.getSearchBox(this.homeView).getText().toString().trim())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchBox(this.homeView).getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchBox(this.homeView).setLayoutParams(layoutParams);
            WeShopShopHomeView.getSearchBox(this.homeView).setFocusable(false);
            // The shown-flag is cleared before the hide request is made.
            WeShopShopHomeView.setKeyboardShown(this.homeView, false);
            ((InputMethodManager)WeShopShopHomeView.getActivity(this.homeView).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.homeView).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // False means the event is not consumed and goes on to the touched view.
        return false;
    }
}
