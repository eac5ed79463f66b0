/*
 * Updates the time text and the seek bar from the player's position and duration, and only while
 * the player is playing, so a paused player keeps its last display.
 */
package unnamed;

import cn.zhui.client3411624.MediaPlayerActivity;

/**
 * 播放进度更新线程
 */
final class ProgressUpdateTask implements Runnable {
    private ProgressTimerTask task;

    ProgressUpdateTask(ProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (MediaPlayerActivity.getPlayer(task.preparer.activity).isPlaying()) {
            float currentPos = MediaPlayerActivity.getPlayer(task.preparer.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getPlayer(task.preparer.activity).getDuration();
            MediaPlayerActivity.getTimeText(task.preparer.activity).setText(
                    MediaPlayerActivity.formatTime((int) currentPos) + " / " + MediaPlayerActivity.formatTime(duration));
            // The position is a float, so the division keeps its fraction: a position of 30000 out
            // of 120000 ms, with a maximum of 100, gives 25.
            MediaPlayerActivity.getSeekBar(task.preparer.activity).setProgress((int) (currentPos / duration * MediaPlayerActivity.getSeekBar(task.preparer.activity).getMax()));
        }
    }
}
