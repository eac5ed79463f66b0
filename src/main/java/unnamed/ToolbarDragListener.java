package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3411624.view.ContentShowView;

/**
 * 工具栏可拖动的监听器
 */
public final class ToolbarDragListener implements View.OnTouchListener {

    // 绑定的布局元素
    private ContentShowView view;

    // 动作项
    private ActionItem item;

    /**
     * 实例化工具栏的拖动事件监听器
     * @param view 添加该监听器的屏幕视图对象
     * @param item 该视图携带的动作数据项
     */
    public ToolbarDragListener(ContentShowView view, ActionItem item) {

        this.view = view;
        this.item = item;
    }

    /**
     * Drags the toolbar up and down together with the goback view. It returns false, so the touch
     * is never consumed and other handlers still receive it.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {

            // 触摸屏幕
            case MotionEvent.ACTION_DOWN: {

                // Raw screen Y is used so that moving the view itself does not shift the reference
                // point.
                view.webviewtool_y = (int) event.getRawY();
                view.canscroll = true;
                view.change = false;
                break;
            }

            // 触摸结束
            case MotionEvent.ACTION_UP: {

                // A press that ended without any move counts as a tap. The toolbar then replaces
                // goback and menu, except when displayMode is 1.
                if (!view.change && item.displayMode != 1) {

                    view.goback.setVisibility(View.GONE);
                    view.menu.setVisibility(View.GONE);
                    view.toolbar.setVisibility(View.VISIBLE);
                }

                view.canscroll = false;
                break;
            }

            // 触摸移动
            case MotionEvent.ACTION_MOVE: {

                int dy = (int) event.getRawY() - view.webviewtool_y;

                //上下滑动
                int gobackLeft = view.goback.getLeft();
                int left = v.getLeft();
                int top = v.getTop() + dy;
                int gobackRight = view.goback.getRight();
                int right = v.getRight();
                int bottom = v.getBottom() + dy;

                // top minus the view's top equals dy, so a drag needs more than 5 px of movement and a
                // press must be active. For example, dy of 4 is ignored.
                if (view.canscroll && (Math.abs(top - v.getTop()) > 5
                        || Math.abs(bottom - v.getBottom()) > 5)) {

                    // Clamp to the screen: top is at least 0 and bottom at most screenHeight,
                    // keeping the view height.
                    if (top < 0) {

                        top = 0;
                        bottom = 0 + v.getHeight();
                    }

                    if (bottom > view.screenHeight) {

                        bottom = view.screenHeight;
                        top = bottom - v.getHeight();
                    }

                    v.layout(left, top, right, bottom);
                    view.goback.layout(gobackLeft, top, gobackRight, bottom);
                    // Reset the reference so the next move measures only the distance since this
                    // one.
                    view.webviewtool_y = (int) event.getRawY();
                    view.change = true;
                }
                break;
            }
        }

        return false;
    }
}
