package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.view.WeShopShopHomeView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private WeShopShopHomeView homeView;

    public SearchEditorActionListener(WeShopShopHomeView homeView) {
        this.homeView = homeView;
    }

    /**
     * Returning false reports the action as unhandled, so the editor's default handling still runs
     * after this.
     */
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            // On search, state is updated and the keyboard is closed (HIDE_NOT_ALWAYS)
            // before the query runs.
            WeShopShopHomeView.a(this.homeView, true);
            WeShopShopHomeView.b(this.homeView, false);
            ((InputMethodManager)WeShopShopHomeView.b(this.homeView).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.b(this.homeView).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            WeShopShopHomeView.a(this.homeView, 0);
            if(!WeShopShopHomeView.c(this.homeView).getText().equals("")) {
                WeShopShopHomeView.a(this.homeView, WeShopShopHomeView.c(this.homeView).getText().toString());
            } else {
                WeShopShopHomeView.a(this.homeView, "");
            }

            // Searches with an empty tag, once per search action.
            this.homeView.searchItems(WeShopShopHomeView.d(this.homeView), "", WeShopShopHomeView.e(this.homeView));
            WeShopShopHomeView.a(this.homeView, "");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.c(this.homeView).getLayoutParams();
            // WRAP_CONTENT is applied after the text is cleared, so the width wraps the
            // empty field.
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.c(this.homeView).setText("");
            WeShopShopHomeView.c(this.homeView).setLayoutParams(layoutParams);
            WeShopShopHomeView.c(this.homeView).setFocusable(false);
        }

        return false;
    }
}
