package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3411624.view.PersonDetailPageView;

/**
 * 个人动态资料页操作监听器
 */
public final class PersonActionListener implements DialogInterface.OnClickListener {

    // 视图
    private PersonDetailPageView view;

    // 动作列表数据
    private ApiResponse data;

    // 上下文
    private Context context;

    private CharSequence[] sequences;

    public PersonActionListener(PersonDetailPageView view, ApiResponse data, Context context,
                                CharSequence[] sequences) {

        this.view = view;
        this.data = data;
        this.context = context;
        this.sequences = sequences;
    }

    /**
     * Indexes below actions.size() launch the matching action. Index size() starts a refresh on a
     * new thread, skipped while data.retryDisabled is set. Higher indexes launch nothing.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {

        if (which < data.actions.size()) {

            ActionLauncher.launch(this.context, (ActionItem) this.data.actions.get(which), null);
        }

        // 刷新操作的操作
        else if (which == this.data.actions.size() && !this.data.retryDisabled) {

            new Thread(PersonDetailPageView.getLoadTask(this.view)).start();
        }
    }
}
