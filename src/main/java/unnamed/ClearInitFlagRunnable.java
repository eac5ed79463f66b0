/*
 * Clears the initializing flag of the application passed at construction, via
 * MyApplication.setInitializing(app, false), each time it runs.
 */
package unnamed;

import cn.zhui.client3411624.MyApplication;

/**
 * 清空初始化标识
 */
public final class ClearInitFlagRunnable implements Runnable {
    private MyApplication app;

    public ClearInitFlagRunnable(MyApplication app) {
        this.app = app;
    }

    @Override
    public final void run() {
        MyApplication.setInitializing(app, false);
    }
}
