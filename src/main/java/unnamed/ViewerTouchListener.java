/*
 * Shows the viewer's controller on every touch event, moves included, without taking focus or
 * consuming the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3411624.ImageViewerActivity;

/**
 * 触摸事件
 */
public final class ViewerTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ViewerTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        // 触摸屏幕后显示互动面板
        activity.controller.show();

        // 不使用外围事件触发，返回false
        return false;
    }
}
