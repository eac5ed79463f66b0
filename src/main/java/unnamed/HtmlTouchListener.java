/*
 * Handles touches on the main HTML view: a drag moves the view and the overlay up and down
 * together, and a release decides between going back in the web view and the exit dialog. The
 * touch Y and the touching and moved flags live on HtmlModeActivity, shared with
 * FloatingViewTouchListener; down resets them, a drag past the threshold updates them, and release
 * reads them.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3411624.HtmlModeActivity;
import cn.zhui.client3411624.R;

/**
 * 主页View事件
 */
final class HtmlTouchListener implements View.OnTouchListener {
    /**
     * Package-visible so the exit dialog's listeners can reach the host activity through it.
     */
    final HtmlModeInitTask holder;

    HtmlTouchListener(HtmlModeInitTask holder) {
        this.holder = holder;
    }

    /**
     * Drags the main view vertically and handles releases. An unlocked release that ends no drag
     * goes back in the web view if it can, and otherwise asks to exit.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean ret = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setTouchY(holder.host.activity, (int) event.getRawY());
                HtmlModeActivity.setTouching(holder.host.activity, true);
                HtmlModeActivity.setMoved(holder.host.activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
                // This is the distance since the last accepted position, for example 8 when the
                // finger went from raw Y 400 to 408.
                int currentY = ((int) event.getRawY()) - HtmlModeActivity.getTouchY(holder.host.activity);

                int overlayMarginLeft = HtmlModeActivity.getOverlayView(holder.host.activity).getLeft();
                int overlayMarginRight = HtmlModeActivity.getOverlayView(holder.host.activity).getRight();

                int viewMarginTop = v.getTop() + currentY;
                int viewMarginBottom = v.getBottom() + currentY;
                int viewMarginLeft = v.getLeft();
                int viewMarginRight = v.getRight();

                if (HtmlModeActivity.isDraggable(holder.host.activity)) {
                    // Passes only when the offset exceeds 5 pixels in either direction; smaller
                    // moves keep the old Y, so they add up.
                    if (Math.abs(viewMarginTop - v.getTop()) > 5 || Math.abs(viewMarginBottom - v.getBottom()) > 5) {
                        if (viewMarginTop < 0) {
                            viewMarginTop = 0;
                            viewMarginBottom = 0 + v.getHeight();
                        }
                        // A view 60 high on an 800-pixel screen, dragged to a bottom of 820, ends
                        // with its top at 740 and its bottom at 800.
                        if (viewMarginBottom > HtmlModeActivity.getScreenHeight(holder.host.activity)) {
                            viewMarginBottom = HtmlModeActivity.getScreenHeight(holder.host.activity);
                            viewMarginTop = viewMarginBottom - v.getHeight();
                        }
                        v.layout(viewMarginLeft, viewMarginTop, viewMarginRight, viewMarginBottom);
                        HtmlModeActivity.getOverlayView(holder.host.activity).layout(overlayMarginLeft, viewMarginTop, overlayMarginRight, viewMarginBottom);
                        HtmlModeActivity.setTouchY(holder.host.activity, (int) event.getRawY());
                        // The flag is set only after a layout has happened, so a jittery tap that
                        // moves under 5 pixels still counts as a tap.
                        HtmlModeActivity.setMoved(holder.host.activity, true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!HtmlModeActivity.isLocked(holder.host.activity)) {
                    if (HtmlModeActivity.isMoved(holder.host.activity)) {
                        // A release that ends a drag only leaves the button where it was dragged.
                        // Touching stays set, so the click that follows asks nothing either.
                    } else if (holder.host.activity.webView.canGoBack()) {
                        holder.host.activity.webView.goBack();
                        // Returning true consumes the release, so the view's own touch handling,
                        // and any click it would make, does not see it.
                        ret = true;
                    } else {
                        // 询问是否退出
                        new AlertDialog.Builder(holder.host.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(
                                R.string.tip).setMessage(
                                R.string.exit_confirm).setPositiveButton(
                                R.string.ok, new ExitConfirmListener(this)).setNegativeButton(R.string.cancel, new ExitCancelListener(this)).show();
                    }
                } else {
                    // While the screen is locked, a release only clears the touching flag.
                    HtmlModeActivity.setTouching(holder.host.activity, false);
                }
                break;
            default:
        }
        return ret;
    }
}
