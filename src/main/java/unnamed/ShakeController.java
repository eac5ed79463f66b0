/*
 * Reacts to a shake on a CShakeView, ignoring it while the view is busy. When the result layout is
 * gone it shows the result; otherwise it plays the shake animation on the view matching the shake
 * type and refreshes the result. Either way the hint is hidden and the sound at index 1 of the
 * view's sound list plays.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.zhui.client3411624.view.CShakeView;

public class ShakeController {

	public final CShakeView shakeView;

	public ShakeController(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	public void shake()
	{
		if (!CShakeView.isBusy(this.shakeView)) {
			if (CShakeView.getResultLayout(this.shakeView).getVisibility() == View.GONE)
				this.shakeView.showResult();
			else {
				
				switch (CShakeView.getShakeType(this.shakeView)) {
				case 11:
					CShakeView.getLotteryView(this.shakeView).startAnimation(CShakeView.getShakeAnimation(this.shakeView));
					break;
				case 12:
					CShakeView.getCardLotteryView(this.shakeView).startAnimation(CShakeView.getShakeAnimation(this.shakeView));
					break;
				case 18:
					CShakeView.getShareView(this.shakeView).startAnimation(CShakeView.getShakeAnimation(this.shakeView));
					break;
				case 19:
					CShakeView.getAddCarView(this.shakeView).startAnimation(CShakeView.getShakeAnimation(this.shakeView));
					break;
				default:
					break;
				}			
				
				// Runs for every shake type, including those with no animation.
				this.shakeView.updateResult();
			}
			
			CShakeView.getHintView(this.shakeView).setVisibility(View.INVISIBLE);
			
			SoundPlayer soundPlayer = CShakeView.getSoundPlayer(this.shakeView);
			// Current music volume over its maximum, e.g. 6 of 15 gives 0.4; the float cast avoids
			// integer division.
			float volumeRatio = (float) soundPlayer.audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC)
					/ soundPlayer.audioManager
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			soundPlayer.soundPool.play((Integer) soundPlayer.soundIds.get(1),
					volumeRatio, volumeRatio, 1, 0, 1.0f);
			
		}
			
	}
}
