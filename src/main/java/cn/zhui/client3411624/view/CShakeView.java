/*
 * Runs a shake-to-draw page. setup builds a picture, a hint and a hidden result area, and
 * registers ShakeDetector on the accelerometer; tapping the picture triggers a shake through
 * ShakeViewController. showResult opens the result area and calls updateResult, which calls
 * ApiClient.shake on a worker thread. On success it posts ShowDrawRunnable, which reaches
 * showDraw; on failure it posts ShakeErrorDialog. busy covers the whole draw and is cleared on
 * failure or at the end of showDraw. The static accessors let the helper classes read the view's
 * state.
 */
package cn.zhui.client3411624.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialog;
import unnamed.ShowDrawRunnable;
import unnamed.ShakeResult;
import unnamed.ShakeViewController;
import unnamed.SoundPlayer;

/**
 * Shake the phone (or tap the picture) to draw: the server draws a result, which is shown with
 * its picture; a tap on it opens its action.
 */
public class CShakeView extends LinearLayout {
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem actionItem;
	private ShakeResult result;
	/**
	 * true from the start of updateResult until showDraw finishes or the draw fails; other classes
	 * read it through isBusy.
	 */
	private boolean busy;
	private LinearLayout resultLayout;
	private TextView titleView;
	/**
	 * Copied from the latest result in showDraw; it stays 0 until the first draw.
	 */
	private int shakeType;
	private ImageView lotteryView;
	private ImageView cardLotteryView;
	private ImageView shareView;
	private ImageView addCarView;
	private Animation shakeAnimation;
	private TextView hintView;
	private SoundPlayer soundPlayer;
	private ShakeDetector shakeDetector;
	private SensorManager sensorManager;

	public CShakeView(Context context) {
		super(context);
	}

	public CShakeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the shake page of item and starts listening to the accelerometer. */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		actionItem = item;
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		ImageView picture = new ImageView(activity);
		picture.setImageResource(R.drawable.icon);
		picture.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// A tap on the picture goes through the same trigger as a physical shake.
				new ShakeViewController(CShakeView.this).triggerShake();
			}
		});
		addView(picture);
		hintView = new TextView(activity);
		hintView.setText(R.string.shake_hint);
		addView(hintView);
		resultLayout = new LinearLayout(activity);
		resultLayout.setOrientation(VERTICAL);
		resultLayout.setVisibility(GONE);
		titleView = new TextView(activity);
		resultLayout.addView(titleView);
		// Each of these four views shows only for one result type. The order they are created in
		// must match typeViews in showDraw.
		lotteryView = addTypeView();
		cardLotteryView = addTypeView();
		shareView = addTypeView();
		addCarView = addTypeView();
		addView(resultLayout);
		// Slides from 20 px left to 20 px right. Each leg takes 100 ms, and a repeat count of 4
		// plays it five times in reverse-alternating legs, 500 ms in all. It is not started here;
		// getShakeAnimation hands it out.
		shakeAnimation = new TranslateAnimation(-20, 20, 0, 0);
		shakeAnimation.setDuration(100);
		shakeAnimation.setRepeatCount(4);
		shakeAnimation.setRepeatMode(Animation.REVERSE);
		soundPlayer = new SoundPlayer(activity);
		shakeDetector = new ShakeDetector(this);
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		// The listener is registered on each setup and unregistered only on detach.
		sensorManager.registerListener(shakeDetector, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	private ImageView addTypeView() {
		ImageView view = new ImageView(activity);
		view.setVisibility(GONE);
		// A square a third of the screen width on each side; for example, a 720 px screen gives
		// 240 x 240.
		resultLayout.addView(view, new LinearLayout.LayoutParams(activity.screenWidth / 3, activity.screenWidth / 3));
		return view;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// sensorManager is null when setup never ran.
		if (sensorManager != null)
			sensorManager.unregisterListener(shakeDetector);
	}

	/** The first shake: the result's place shows while the draw runs. */
	public void showResult() {
		titleView.setText(R.string.shake_drawing);
		resultLayout.setVisibility(VISIBLE);
		updateResult();
	}

	/** Asks the server for a draw; the result replaces the one shown. */
	public void updateResult() {
		// Set on the calling thread before the request starts; showDraw or the catch below clears
		// it.
		busy = true;
		new Thread(new Runnable() {
			public void run() {
				try {
					ShakeResult drawn = ApiClient.shake(activity, actionItem);
					// A refusal is turned into an exception so it takes the same path as a network
					// failure, with the server's message going to the log.
					if (!drawn.status.success)
						throw new Exception(drawn.status.message);
					// Written on the worker thread and read by showDraw on the UI thread after the
					// post.
					result = drawn;
					handler.post(new ShowDrawRunnable(CShakeView.this));
				} catch (Exception e) {
					ApiClient.logError("ZhuiDebug", "shake", e);
					// busy is cleared on the worker thread before the error dialog is posted.
					busy = false;
					handler.post(new ShakeErrorDialog(CShakeView.this));
				}
			}
		}).start();
	}

	/** Shows the drawn result; open is told of taps on it. */
	public void showDraw(OnClickListener open) {
		shakeType = result.shakeType;
		titleView.setText(result.title);
		ImageView[] typeViews = { lotteryView, cardLotteryView, shareView, addCarView };
		// types[i] pairs with typeViews[i]: 11 goes with lotteryView, 12 with cardLotteryView, 18
		// with shareView and 19 with addCarView. Any other type hides all four views and loads no
		// picture.
		int[] types = { 11, 12, 18, 19 };
		for (int i = 0; i < types.length; i++) {
			typeViews[i].setVisibility(types[i] == shakeType ? VISIBLE : GONE);
			// Only the view that matches the type receives the result's image.
			if (types[i] == shakeType)
				activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, result.imageUrl, 0, 0), typeViews[i],
						activity.defaultImage, 0, 0, null, 0);
		}
		// The listener is set again on each draw, so a tap always opens the latest result.
		resultLayout.setOnClickListener(open);
		// busy is cleared only after the result is fully shown.
		busy = false;
	}

	public static BaseActivity getActivity(CShakeView v) {
		return v.activity;
	}

	public static ShakeResult getResult(CShakeView v) {
		return v.result;
	}

	public static boolean isBusy(CShakeView v) {
		return v.busy;
	}

	public static View getResultLayout(CShakeView v) {
		return v.resultLayout;
	}

	public static int getShakeType(CShakeView v) {
		return v.shakeType;
	}

	public static View getLotteryView(CShakeView v) {
		return v.lotteryView;
	}

	public static View getCardLotteryView(CShakeView v) {
		return v.cardLotteryView;
	}

	public static View getShareView(CShakeView v) {
		return v.shareView;
	}

	public static View getAddCarView(CShakeView v) {
		return v.addCarView;
	}

	public static Animation getShakeAnimation(CShakeView v) {
		return v.shakeAnimation;
	}

	public static View getHintView(CShakeView v) {
		return v.hintView;
	}

	public static SoundPlayer getSoundPlayer(CShakeView v) {
		return v.soundPlayer;
	}

	public static ShakeDetector getShakeDetector(CShakeView v) {
		return v.shakeDetector;
	}
}
