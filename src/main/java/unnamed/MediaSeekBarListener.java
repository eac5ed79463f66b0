package unnamed;

import android.widget.SeekBar;

import cn.zhui.client3411624.MediaPlayerActivity;

/**
 * Seeks the player when the user drags the SeekBar
 * 
 *
 */
public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	/**
	 * MediaActivity
	 */
	private MediaPlayerActivity activity;

	/**
	 * Init the listener with an activity object
	 * @param activity
	 */
	public MediaSeekBarListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar,int progress, boolean fromUser) {
		if (fromUser == true) {
			MediaPlayerActivity.getPlayer(this.activity)
					.seekTo(
							(int) (progress * 1.0 / seekBar.getMax() * MediaPlayerActivity.getPlayer(this.activity).getDuration()));
			seekBar.setProgress(progress);
		}
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
