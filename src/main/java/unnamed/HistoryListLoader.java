/*
 * Holds a message history view and loads its history through HistoryLoadTask, on a new background
 * thread for each loadHistory call.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopMessageHistroyListView;

public class HistoryListLoader
{
    public final WeShopMessageHistroyListView historyView;

    public HistoryListLoader(WeShopMessageHistroyListView historyView)
    {
        this.historyView = historyView;
    }

    public void loadHistory()
    {
        new Thread(new HistoryLoadTask(this)).start();
    }
}
