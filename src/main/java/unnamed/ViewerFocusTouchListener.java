/*
 * Shows the viewer's controller on every touch event, moves included, and on a down or up gives
 * the touched view focus when it lacks it, so key input goes to that view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3411624.ImageViewerActivity;

/**
 * 触摸事件
 */
public final class ViewerFocusTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ViewerFocusTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        // 触摸屏幕后显示互动面板
        activity.controller.show();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
        }

        // 不使用外围事件触发，返回false
        return false;
    }
}
