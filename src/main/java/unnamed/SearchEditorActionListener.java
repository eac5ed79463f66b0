/*
 * Turns the keyboard's search action in the shop home search box into a keyword search, then
 * resets the box. The category id is reset to 0. The keywords field holds the query only around
 * the searchItems call, so it is empty again once this returns.
 */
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

    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Any other action id, such as done or next, is ignored and returns false.
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            // On search, state is updated and the keyboard is closed (HIDE_NOT_ALWAYS)
            // before the query runs.
            WeShopShopHomeView.setSearching(this.homeView, true);
            WeShopShopHomeView.setKeyboardShown(this.homeView, false);
            ((InputMethodManager)WeShopShopHomeView.getActivity(this.homeView).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.homeView).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            WeShopShopHomeView.setCategoryId(this.homeView, 0);
            if(!WeShopShopHomeView.getSearchBox(this.homeView).getText().equals("")) {
                WeShopShopHomeView.setKeywords(this.homeView, WeShopShopHomeView.getSearchBox(this.homeView).getText().toString());
            } else {
                WeShopShopHomeView.setKeywords(this.homeView, "");
            }

            // The tag argument is always the empty string here. The category and keywords are read
            // back from the view just after being set.
            this.homeView.searchItems(WeShopShopHomeView.getCategoryId(this.homeView), "", WeShopShopHomeView.getKeywords(this.homeView));
            WeShopShopHomeView.setKeywords(this.homeView, "");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchBox(this.homeView).getLayoutParams();
            // WRAP_CONTENT is applied after the text is cleared, so the width wraps the
            // empty field.
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            // The text is cleared only after the query has been read, so the search still uses the
            // typed words.
            WeShopShopHomeView.getSearchBox(this.homeView).setText("");
            WeShopShopHomeView.getSearchBox(this.homeView).setLayoutParams(layoutParams);
            WeShopShopHomeView.getSearchBox(this.homeView).setFocusable(false);
        }

        // Returning false lets the text view go on with its default handling of the action.
        return false;
    }
}
