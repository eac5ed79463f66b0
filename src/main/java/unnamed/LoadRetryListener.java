/*
 * Retry button of the LoadErrorRunnable dialog; it marks the activity as loading and starts the
 * activity's content load task again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.main;

final class LoadRetryListener implements android.content.DialogInterface.OnClickListener
{
        private LoadErrorRunnable parent;
        
        LoadRetryListener(LoadErrorRunnable loadErrorRunnable)
        {
                parent = loadErrorRunnable;
        }
        
        public final void onClick(DialogInterface dialog, int which)
        {
                ApiClient.logInfo("loadContent Start 4");
                
                main.setLoading(parent.activity, true);
                (new Thread(main.getContentLoadTask(parent.activity))).start();
        }
}
