/*
 * Prepares the shake page's sound: one SoundPool on the music stream, with the shake sound loaded
 * under key 1 in soundIds. Playback code looks up the pool id by that key.
 */
package unnamed;

import java.util.HashMap;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import cn.zhui.client3411624.R;

/** The sounds of the shake page; key 1 is the shake. */
public final class SoundPlayer {
	AudioManager audioManager;
	SoundPool soundPool;
	HashMap soundIds = new HashMap();

	public SoundPlayer(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// Only one stream can play at a time, so a new shake sound cuts off the one still playing.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		// load returns at once with the pool's sound id; the sound cannot play until SoundPool has
		// finished loading it.
		soundIds.put(1, soundPool.load(context, R.raw.shake, 1));
	}
}
