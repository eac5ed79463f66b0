package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.SystemClock;

import cn.zhui.client3411624.view.CShakeView;

/** Turns strong accelerometer readings into shakes, at most one a second. */
public final class ShakeDetector implements SensorEventListener {
	private final ShakeController controller;
	// a shake counts when the last one is over a second ago; none yet counts as long ago
	private long lastShake = -1001;

	public ShakeDetector(CShakeView view) {
		controller = new ShakeController(view);
	}

	public void trigger() {
		controller.shake();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// about 1.5 g on one axis
		if (Math.abs(event.values[0]) > 15 || Math.abs(event.values[1]) > 15 || Math.abs(event.values[2]) > 15) {
			long now = SystemClock.uptimeMillis();
			if (now - lastShake > 1000) {
				lastShake = now;
				trigger();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
