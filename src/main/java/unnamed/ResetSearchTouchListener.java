/*
 * Resets the shop home page's search area whenever a view it is attached to is touched. The touch
 * is reported to the activity and the panel is collapsed. A blank search box is shrunk and
 * unfocused, and the keyboard is hidden.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client3411624.view.WeShopShopHomeView;

public final class ResetSearchTouchListener implements View.OnTouchListener {
    private WeShopShopHomeView homeView;

    public ResetSearchTouchListener(WeShopShopHomeView homeView) {
        this.homeView = homeView;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        WeShopShopHomeView.getActivity(this.homeView).handleTouch();
        WeShopShopHomeView.getPanel(this.homeView).collapse();
        // Shrink the empty search box back and hide the keyboard
        if("".equals(WeShopShopHomeView.getSearchBox(this.homeView).getText().toString().trim())) {
            // The cast needs the box to sit in a RelativeLayout. Its own params object is edited
            // and set back, so only the width changes.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchBox(this.homeView).getLayoutParams();
            // Typed text skips this block and keeps its width.
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchBox(this.homeView).setLayoutParams(layoutParams);
            WeShopShopHomeView.getSearchBox(this.homeView).setFocusable(false);
            // The keyboard is hidden with HIDE_NOT_ALWAYS.
            WeShopShopHomeView.setKeyboardShown(this.homeView, false);
            ((InputMethodManager)WeShopShopHomeView.getActivity(this.homeView).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.homeView).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }
}
