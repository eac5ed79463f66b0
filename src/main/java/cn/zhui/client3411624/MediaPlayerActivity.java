/*
 * Reads the "ActionItem" extra and builds a MediaPlayer whose source is ApiClient.getImageUrl of
 * the item's sourceId. It prepares the player asynchronously, and PlaybackPreparedListener takes
 * over once preparing is done. The surface callback attaches the display when the surface exists.
 * The seek bar, play and close listeners are given this activity, and the static getters hand them
 * the player, views, scheduler and UI handler. onDestroy stops the scheduler first and then
 * releases the player.
 */
package cn.zhui.client3411624;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CloseActivityClickListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;
import unnamed.PlaybackPreparedListener;

/**
 * Plays the media file of an action (its sourceId, a path on the server or an address): loading
 * until prepared, then play/pause, a seek bar and the time played.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
	private MediaPlayer player;
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private final Handler uiHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
		((SeekBar) findViewById(R.id.media_seek)).setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		// The surface is created after onCreate returns, so player is already assigned by the time
		// surfaceCreated calls setDisplay.
		findViewById(R.id.media_play).setOnClickListener(new PlayPauseClickListener(this));
		findViewById(R.id.media_close).setOnClickListener(new CloseActivityClickListener(this));
		player = new MediaPlayer();
		player.setOnPreparedListener(new PlaybackPreparedListener(this));
		// If setDataSource throws, the error is only logged and prepareAsync is skipped. The
		// prepared listener then never fires.
		try {
			player.setDataSource(ApiClient.getImageUrl(this, item.sourceId, 0, 0));
			player.prepareAsync();
		} catch (Exception e) {
			ApiClient.logError("ZhuiDebug", "media " + item.sourceId, e);
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		player.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	protected void onDestroy() {
		// The scheduler is shut down before the release, so no queued task starts against a
		// released player.
		scheduler.shutdownNow();
		player.release();
		super.onDestroy();
	}

	/** m:ss of ms. */
	public static String formatTime(int ms) {
		// Integer division drops the milliseconds, and the seconds are padded to two digits. For
		// example, 75000 gives 75 s, shown as "1:15", and 65000 gives "1:05".
		int seconds = ms / 1000;
		return seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity a) {
		return a.player;
	}

	public static ImageView getPlayPauseButton(MediaPlayerActivity a) {
		// Each of these view getters looks the view up with findViewById on every call; nothing is
		// cached.
		return (ImageView) a.findViewById(R.id.media_play);
	}

	public static View getLoadingView(MediaPlayerActivity a) {
		return a.findViewById(R.id.media_loading);
	}

	public static TextView getTitleText(MediaPlayerActivity a) {
		return (TextView) a.findViewById(R.id.media_title);
	}

	public static TextView getTimeText(MediaPlayerActivity a) {
		return (TextView) a.findViewById(R.id.media_time);
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
		return a.scheduler;
	}

	public static Handler getUiHandler(MediaPlayerActivity a) {
		return a.uiHandler;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity a) {
		return (SeekBar) a.findViewById(R.id.media_seek);
	}
}
