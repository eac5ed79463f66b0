/*
 * Touch handler that lets the user drag a toolbar and its companion menu view up and down, and
 * treats a tap without a drag as back. The content view's fields carry state between events:
 * webviewtool_y holds the last raw Y, canscroll marks a gesture in progress, and change records
 * whether the toolbar has moved.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3411624.view.ContentShowView;

public final class ToolbarTouchListener implements View.OnTouchListener {
    private ContentShowView contentView;

    public ToolbarTouchListener(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int top;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts fresh, so a drag in an earlier gesture does not stop a later
                // tap from going back.
                this.contentView.webviewtool_y = (int) motionEvent.getRawY();
                this.contentView.canscroll = true;
                this.contentView.change = false;
                break;
            case MotionEvent.ACTION_UP:
                // A touch without dragging acts as the back button
                if (!this.contentView.change) {
                    if (this.contentView.historyback.size() > 1) {
                        this.contentView.back();
                    } else {
                        this.contentView.context.finish();
                    }
                }
                this.contentView.canscroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the last applied move, not from the touch down,
                // because webviewtool_y is updated after each move.
                int rawY = ((int) motionEvent.getRawY()) - this.contentView.webviewtool_y;
                int left = view.getLeft();
                int menuLeft = this.contentView.menu.getLeft();
                int newTop = view.getTop() + rawY;
                int right = view.getRight();
                int menuRight = this.contentView.menu.getRight();
                int bottom = rawY + view.getBottom();
                // Moves of 5 pixels or less are ignored. For example, a drift of 3 pixels keeps
                // change false, so the release still counts as a tap.
                if (this.contentView.canscroll && (Math.abs(newTop - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)) {
                    // Keep the toolbar within the screen
                    if (newTop >= 0) {
                        top = newTop;
                    } else {
                        top = 0;
                        bottom = 0 + view.getHeight();
                    }
                    // Example: with a height of 100 and a screenHeight of 800, a bottom of 830
                    // becomes 800 and the top becomes 700.
                    if (bottom > this.contentView.screenHeight) {
                        bottom = this.contentView.screenHeight;
                        top = bottom - view.getHeight();
                    }
                    view.layout(left, top, right, bottom);
                    // The menu follows the same vertical span but keeps its own left and right
                    // edges.
                    this.contentView.menu.layout(menuLeft, top, menuRight, bottom);
                    this.contentView.webviewtool_y = (int) motionEvent.getRawY();
                    this.contentView.change = true;
                    break;
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
