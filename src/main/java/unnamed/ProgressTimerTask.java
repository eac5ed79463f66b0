/*
 * Runs on the scheduler's thread and only posts a ProgressUpdateTask to the activity's UI handler,
 * because views may be changed only on the UI thread.
 */
package unnamed;

import cn.zhui.client3411624.MediaPlayerActivity;

/**
 * 播放进度定时器
 */
final class ProgressTimerTask implements Runnable {
    final PlaybackPreparedListener preparer;

    ProgressTimerTask(PlaybackPreparedListener preparer) {
        this.preparer = preparer;
    }

    @Override
    public final void run() {
        MediaPlayerActivity.getUiHandler(preparer.activity).post(new ProgressUpdateTask(this));
    }
}
