/*
 * When the close button is clicked, closes the media player activity by calling finish on the
 * activity given at construction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.MediaPlayerActivity;

/**
 * 结束按钮的点击处理
 * 
 * 
 */
public final class CloseActivityClickListener implements View.OnClickListener {
	/**
	 * 媒体播放的Activity
	 */
	private MediaPlayerActivity activity;
	
	/**
	 * Init
	 * @param activity
	 */
	public CloseActivityClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		
		activity.finish();
	}
}
