/*
 * Runnable, posted to the UI thread, that shows the status message of a failed list result as a
 * short toast on the list view's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.view.MListView;

final class ShowLoadFailureToast implements Runnable {
    private MListLoadRunnable loadTask;

    ShowLoadFailureToast(MListLoadRunnable mListLoadRunnable) {
        this.loadTask = mListLoadRunnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Toast.makeText(MListView.getActivity(this.loadTask.listView), MListView.getListResult(this.loadTask.listView).status.message, Toast.LENGTH_SHORT).show();
    }
}
