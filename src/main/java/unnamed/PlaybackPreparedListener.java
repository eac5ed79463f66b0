/*
 * Once the media is prepared, swaps the loading view for the time text, sets the title, starts
 * playback, and schedules a progress refresh every second after a one-second delay.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client3411624.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

/**
 * 准备就绪事件
 */
public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Package-visible so the progress tasks reach the activity through it.
     */
    final MediaPlayerActivity activity;

    public PlaybackPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleText(activity).setText("film");
        mp.start();
        // after media is being prepared, then start updating progress
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
    }
}
