/*
 * Drags a view vertically with the toolbar following it, and on an unlocked release brings the
 * floating view back in place of the toolbar and overlay. Down records the raw Y and sets
 * touching, move shifts both views by the travel since that Y while keeping them on screen, and up
 * clears touching. The touch Y and the flags live on HtmlModeActivity and are shared with
 * HtmlTouchListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3411624.HtmlModeActivity;

/**
 * 浮动View事件
 */
final class FloatingViewTouchListener implements View.OnTouchListener {
    private HtmlModeInitTask holder;

    FloatingViewTouchListener(HtmlModeInitTask holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean ret = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setTouchY(holder.host.activity, (int) event.getRawY());
                HtmlModeActivity.setMoved(holder.host.activity, false);
                HtmlModeActivity.setTouching(holder.host.activity, true);
                break;
            case MotionEvent.ACTION_MOVE:
                // This is the offset since the last accepted position: a finger recorded at raw Y
                // 400 and now at 408 gives 8.
                int currentY = ((int) event.getRawY()) - HtmlModeActivity.getTouchY(holder.host.activity);

                int toolbarViewMarginLeft = HtmlModeActivity.getToolbarView(holder.host.activity).getLeft();
                int toolbarViewMarginRight = HtmlModeActivity.getToolbarView(holder.host.activity).getRight();

                int viewMarginTop = v.getTop() + currentY;
                int viewMarginBottom = v.getBottom() + currentY;
                int viewMarginLeft = v.getLeft();
                int viewMarginRight = v.getRight();

                if (HtmlModeActivity.isDraggable(holder.host.activity)) {
                    // Both edges move by the same offset, so this only asks whether the offset
                    // exceeds 5 pixels; a 3-pixel move keeps the recorded Y, so small moves add up
                    // until one passes.
                    if (Math.abs(viewMarginTop - v.getTop()) > 5 || Math.abs(viewMarginBottom - v.getBottom()) > 5) {
                        if (viewMarginTop < 0) {
                            viewMarginTop = 0;
                            viewMarginBottom = 0 + v.getHeight();
                        }
                        // With a screen height of 800 and a view 60 high, a bottom of 820 is
                        // pulled back to 800 and the top to 740.
                        if (viewMarginBottom > HtmlModeActivity.getScreenHeight(holder.host.activity)) {
                            viewMarginBottom = HtmlModeActivity.getScreenHeight(holder.host.activity);
                            viewMarginTop = viewMarginBottom - v.getHeight();
                        }
                        v.layout(viewMarginLeft, viewMarginTop, viewMarginRight, viewMarginBottom);
                        HtmlModeActivity.getToolbarView(holder.host.activity).layout(toolbarViewMarginLeft, viewMarginTop, toolbarViewMarginRight, viewMarginBottom);
                        // Unlike HtmlTouchListener, a drag here never sets the moved flag, which
                        // stays false from the down event.
                        HtmlModeActivity.setTouchY(holder.host.activity, (int) event.getRawY());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!HtmlModeActivity.isLocked(holder.host.activity)) {
                    if (HtmlModeActivity.getFloatingView(holder.host.activity).getVisibility() != View.VISIBLE) {
                        HtmlModeActivity.getFloatingView(holder.host.activity).setVisibility(View.VISIBLE);
                        HtmlModeActivity.getToolbarView(holder.host.activity).setVisibility(View.GONE);
                        HtmlModeActivity.getOverlayView(holder.host.activity).setVisibility(View.GONE);
                    }
                }
                HtmlModeActivity.setTouching(holder.host.activity, false);
                break;
            default:
        }
        // 不使用外围事件触发，返回false
        return ret;
    }
}
