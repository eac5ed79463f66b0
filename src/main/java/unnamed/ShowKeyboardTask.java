package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3411624.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShowKeyboardTask extends TimerTask {
    private WeShopShopHomeView view;

    public ShowKeyboardTask(WeShopShopHomeView view) {
        this.view = view;
    }

    /**
     * toggleSoftInput flips the current state, so a keyboard that is already open gets hidden.
     */
    public final void run() {
        ((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
