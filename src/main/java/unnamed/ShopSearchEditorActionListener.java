/*
 * Handles the keyboard's search, next, go and done actions on the search box. It hides the
 * keyboard, restores the hint if the box is empty, and saves the text as the keyword. For a
 * non-empty keyword it restarts the search from page one with a cleared list on a new thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopAroundView;

public final class ShopSearchEditorActionListener implements TextView.OnEditorActionListener {
	
	private WeShopAroundView listView;
	
	public ShopSearchEditorActionListener(WeShopAroundView listView) {
		this.listView = listView;
	}
	
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean consumed = false;
        // Any other action returns false, so the text view handles it as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
        		actionId == EditorInfo.IME_ACTION_NEXT ||
        		actionId == EditorInfo.IME_ACTION_GO ||
        		actionId == EditorInfo.IME_ACTION_DONE) {
        	// Keyboard and hint handling happen only while the input method is active; the keyword
        	// is saved either way.
        	if(listView.inputMethodManager.isActive()) {
        		listView.inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        		if(WeShopAroundView.getSearchInput(listView).getText().toString().equals("")) {
        			WeShopAroundView.getSearchInput(listView).setHint(R.string.search_hint);
        			WeShopAroundView.getHintView(listView).setVisibility(View.VISIBLE);
        		}
    			WeShopAroundView.getSearchInput(listView).setCursorVisible(false);
        	}
        	WeShopAroundView.setKeyword(listView, WeShopAroundView.getSearchInput(listView).getText().toString());
            if(!WeShopAroundView.getKeyword(listView).equals("")) {
          	  	WeShopAroundView.setCurrentPage(listView, 1);
          	  	WeShopAroundView.getShops(listView).clear();
          	  	new Thread(WeShopAroundView.getLoadTask(listView)).start();
          	  	consumed = true;
            } else {
          	  // An empty keyword still consumes the action but starts no search; reloading for an
          	  // empty box is done by the text watcher.
          	  consumed = true;
            }
        }
        return consumed;
	}
}
