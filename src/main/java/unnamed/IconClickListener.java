/*
 * Click listener for the loaded icon: when the task's item list is non-empty it launches the first
 * item's action, cancels the pending hint-hiding runnable and hides the hint now; with an empty
 * list the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.HtmlModeActivity;

/**
 * 图标点击事件
 */
final class IconClickListener implements View.OnClickListener {
    private IconLoadTask task;

    IconClickListener(IconLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        if (task.items.size() > 0) {
            // 执行后续链接
            ActionLauncher.launch(task.activity, (ActionItem) task.items.get(0), null);

            // 隐藏气泡框提示
            task.activity.handler.removeCallbacks(HtmlModeActivity.getHideRunnable(task.activity));
            HtmlModeActivity.getHintView(task.activity).setVisibility(View.GONE);
        }
    }
}
