/*
 * Exercises the shake view opened from home group 73 by registering a test accelerometer with the
 * sensor service shadow and feeding it readings. The stub server records each draw in its
 * ShakeDraws array, so tests count draws there and compare the drawn title with the one shown.
 * openShake must run before shake, since it sets the sensors and accelerometer fields that shake
 * uses.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CShakeView;

public class ShakeTest extends AppBase {
	private SensorManager sensors;
	private Sensor accelerometer;

	/**
	 * Registers the accelerometer before opening the group, then returns the first child of the
	 * opened page's content layout, which the tests treat as the shake view.
	 */
	private CShakeView openShake() {
		cn.zhui.client3411624.main m = startMain("demo-login");
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		MapListTest.openGroup(m, 73);
		return (CShakeView) waitForNext(m, BaseActivity.class).contentLayout.getChildAt(0);
	}

	private void shake() {
		// Sends one reading of 20 on x with 9.8 on z to every registered listener; the tests rely
		// on it counting as one shake.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 20, 0, 9.8f }).build());
	}

	private JSONArray draws() throws Exception {
		return server.data.getJSONArray("ShakeDraws");
	}

	private static String shownTitle(CShakeView v) {
		// The drawn title is the first child of the result layout.
		return ((TextView) ((ViewGroup) CShakeView.getResultLayout(v)).getChildAt(0)).getText().toString();
	}

	@Test
	public void shakingDrawsAndShakingAgainDrawsAnew() throws Exception {
		CShakeView v = openShake();
		shake();
		waitFor(() -> !CShakeView.isBusy(v));
		assertEquals(1, draws().length());
		assertEquals(draws().getJSONObject(0).getString("Title"), shownTitle(v));
		assertEquals(View.VISIBLE, CShakeView.getResultLayout(v).getVisibility());
		assertEquals(View.VISIBLE, CShakeView.getLotteryView(v).getVisibility());
		assertEquals(View.INVISIBLE, CShakeView.getHintView(v).getVisibility());
		assertTrue(shadowOf(CShakeView.getSoundPlayer(v).soundPool).wasResourcePlayed(R.raw.shake));
		// Idles between shakes; the second shake must restart the shake animation, which is
		// checked before that draw finishes.
		idleFor(2);
		shake();
		assertSame(CShakeView.getShakeAnimation(v), CShakeView.getLotteryView(v).getAnimation());
		waitFor(() -> !CShakeView.isBusy(v));
		assertEquals(2, draws().length());
		assertEquals(draws().getJSONObject(1).getString("Title"), shownTitle(v));
	}

	@Test
	public void tappingTheResultOpensItsAction() {
		CShakeView v = openShake();
		shake();
		waitFor(() -> !CShakeView.isBusy(v));
		CShakeView.getResultLayout(v).performClick();
		BaseActivity page = waitForNext(CShakeView.getActivity(v), BaseActivity.class);
		assertEquals(102, page.actionItem.actionId);
	}

	@Test
	public void shakesWhileDrawingAreIgnored() throws Exception {
		CShakeView v = openShake();
		// Two clicks on the view's first child arrive before the first draw returns; the test
		// expects the one coming while the view is busy to add no draw.
		View picture = v.getChildAt(0);
		picture.performClick();
		picture.performClick();
		waitFor(() -> !CShakeView.isBusy(v));
		assertEquals(1, draws().length());
	}

	@Test
	public void aRefusedDrawShowsTheErrorAndCancelCloses() throws Exception {
		CShakeView v = openShake();
		JSONArray prizes = server.data.getJSONArray("Shakes").getJSONObject(0).getJSONArray("Prizes");
		// With Stock 0 on every prize of the first shake, the server refuses the draw, so none is
		// recorded and the error dialog appears.
		for (int i = 0; i < prizes.length(); i++)
			prizes.getJSONObject(i).put("Stock", 0);
		shake();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("摇一摇失败，请重试", shadowOf(dialog).getMessage().toString());
		assertEquals(0, draws().length());
		// Cancelling the error dialog finishes the page that holds the view.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> CShakeView.getActivity(v).isFinishing());
	}
}
