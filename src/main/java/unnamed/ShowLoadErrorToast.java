/*
 * Runnable, posted to the UI thread, that shows the load exception's message as a short toast on
 * the list view's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.view.MListView;

final class ShowLoadErrorToast implements Runnable {
    private Exception error;
    private MListLoadRunnable loadTask;

    ShowLoadErrorToast(MListLoadRunnable mListLoadRunnable, Exception exc) {
        this.loadTask = mListLoadRunnable;
        this.error = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Toast.makeText(MListView.getActivity(this.loadTask.listView), this.error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
