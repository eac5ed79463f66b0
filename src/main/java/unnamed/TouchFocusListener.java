/*
 * Keeps the main view focused and the floating controls collapsed: a touch may swap the floating
 * view for the toolbar and overlay, and a down or up gives the view focus when it lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3411624.HtmlModeActivity;

/**
 * 主页View部分事件
 */
final class TouchFocusListener implements View.OnTouchListener {
    private HtmlModeInitTask initTask;

    TouchFocusListener(HtmlModeInitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        // 当悬浮按钮处于展开状态时，如果屏幕触摸则立即隐藏悬浮按钮
        if (initTask.host.activity.config.expanded) {
            // The swap runs for every event type, but only while the floating view is still
            // visible, so later events in the same gesture change nothing.
            if (HtmlModeActivity.getFloatingView(initTask.host.activity).getVisibility() == View.VISIBLE) {
                HtmlModeActivity.getFloatingView(initTask.host.activity).setVisibility(View.GONE);
                HtmlModeActivity.getToolbarView(initTask.host.activity).setVisibility(View.VISIBLE);
                HtmlModeActivity.getOverlayView(initTask.host.activity).setVisibility(View.VISIBLE);
            }
        }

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
