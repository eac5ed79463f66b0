/*
 * Returns to the main activity: CLEAR_TOP finishes every activity above an existing main instance,
 * and SINGLE_TOP hands the intent to that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.main;

/**
 * 返回主界面点击事件
 */
final class HomeClickListener implements View.OnClickListener {
    private ImageListAdapter adapter;

    HomeClickListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent it = new Intent(adapter.context, main.class);
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(it);
    }
}
