/*
 * Toggles the media player between playing and paused, choosing by isPlaying, and sets the
 * button's icon to the action the next tap will perform.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.MediaPlayerActivity;
import cn.zhui.client3411624.R;

/**
 * 暂停播放按钮事件
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any state that is not playing, such as finished playback, takes the start branch.
        if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
            // 当前播放中
            MediaPlayerActivity.getPlayPauseButton(activity).setImageResource(R.drawable.btn_play);
            MediaPlayerActivity.getPlayer(activity).pause(); // 暂停
        } else {
            // 当前已暂停
            MediaPlayerActivity.getPlayPauseButton(activity).setImageResource(R.drawable.btn_pause);
            MediaPlayerActivity.getPlayer(activity).start(); // 开始播放
        }
    }
}
