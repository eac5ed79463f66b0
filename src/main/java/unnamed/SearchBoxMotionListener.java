/*
 * Handles page touch events on the shop home page. The touch is reported to the activity, and when
 * the search box is blank the box is shrunk and made unfocusable, and the keyboard is hidden.
 * Unlike the two View.OnTouchListener variants, it leaves the panel as it is and returns no value.
 */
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
        WeShopShopHomeView.getActivity(this.homeView).handleTouch();
        // Blank text after trim() triggers the shrink to WRAP_CONTENT, the focus loss and the
        // keyboard hide (HIDE_NOT_ALWAYS).
        if("".equals(WeShopShopHomeView.getSearchBox(this.homeView).getText().toString().trim())) {
            // Only the width of the box's existing RelativeLayout params is changed before they
            // are set back.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchBox(this.homeView).getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchBox(this.homeView).setLayoutParams(layoutParams);
            WeShopShopHomeView.getSearchBox(this.homeView).setFocusable(false);
            WeShopShopHomeView.setKeyboardShown(this.homeView, false);
            ((InputMethodManager)WeShopShopHomeView.getActivity(this.homeView).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.homeView).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }
}
