package cn.zhui.client3411624;

import java.util.concurrent.CountDownLatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import unnamed.ApiClient;
import unnamed.FadeOutRunnable;
import unnamed.HtmlConfig;
import unnamed.HtmlModeHolder;
import unnamed.HtmlModeInitTask;
import unnamed.IconLoadTask;
import unnamed.InnerItem;

/**
 * The app shown as its web site: the site's home page in a web view, floating navigator and exit
 * buttons that can be dragged up and down, and the hint icon that opens its item.
 */
public class HtmlModeActivity extends Activity {
	private static CountDownLatch loadLatch;
	public String lastUrl;
	public String url;
	public HtmlConfig config;
	public InnerItem settings;
	public WebView webView;
	public Handler handler = new Handler();
	private LinearLayout navigator;
	private ImageView backButton, forwardButton, settingButton, exitButton, directSeparator, refreshButton;
	private View hintView, floatingView, toolbarView, overlayView;
	private Runnable hideRunnable;
	private boolean hasIcon, moved, touching, locked;
	private boolean draggable = true;
	private int touchY;
	private int screenHeight;
	private ValueCallback fileCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		hintView = findViewById(R.id.html_hint);
		floatingView = findViewById(R.id.html_floating);
		toolbarView = findViewById(R.id.html_toolbar);
		overlayView = findViewById(R.id.html_overlay);
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		hideRunnable = new FadeOutRunnable(this);
		loadLatch = new CountDownLatch(1);
		new Thread(new Runnable() {
			public void run() {
				try {
					final HtmlConfig loaded = ApiClient.loadHtmlMode(HtmlModeActivity.this);
					handler.post(new Runnable() {
						public void run() {
							show(loaded);
						}
					});
					loadLatch.await();
					if (hasIcon)
						handler.post(new Runnable() {
							public void run() {
								hintView.setVisibility(View.VISIBLE);
								handler.postDelayed(hideRunnable, 5000);
							}
						});
				} catch (Exception e) {
					handler.post(new Runnable() {
						public void run() {
							Toast.makeText(HtmlModeActivity.this, getString(R.string.errmsg_server), Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		}).start();
	}

	private void show(HtmlConfig loaded) {
		config = loaded;
		config.homeUrl = ApiClient.getImageUrl(this, config.homeUrl, 0, 0);
		settings = config.settings;
		floatingView.setVisibility(config.expanded ? View.VISIBLE : View.GONE);
		new HtmlModeInitTask(new HtmlModeHolder(this)).run();
		if (config.iconUrl.equals(""))
			loadLatch.countDown();
		else
			new IconLoadTask(this, this, (ImageView) findViewById(R.id.html_hint_icon), config.items)
					.execute(ApiClient.getImageUrl(this, config.iconUrl, 0, 0));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != 1 || fileCallback == null)
			return;
		fileCallback.onReceiveValue(resultCode != RESULT_OK || data == null ? null : data.getData());
		fileCallback = null;
	}

	public static void setNavigator(HtmlModeActivity a, LinearLayout view) {
		a.navigator = view;
	}

	public static View getNavigator(HtmlModeActivity a) {
		return a.navigator;
	}

	public static void setBackButton(HtmlModeActivity a, ImageView view) {
		a.backButton = view;
	}

	public static ImageView getBackButton(HtmlModeActivity a) {
		return a.backButton;
	}

	public static void setForwardButton(HtmlModeActivity a, ImageView view) {
		a.forwardButton = view;
	}

	public static ImageView getForwardButton(HtmlModeActivity a) {
		return a.forwardButton;
	}

	public static void setSettingButton(HtmlModeActivity a, ImageView view) {
		a.settingButton = view;
	}

	public static ImageView getSettingButton(HtmlModeActivity a) {
		return a.settingButton;
	}

	public static void setExitButton(HtmlModeActivity a, ImageView view) {
		a.exitButton = view;
	}

	public static ImageView getExitButton(HtmlModeActivity a) {
		return a.exitButton;
	}

	public static void setDirectSeparator(HtmlModeActivity a, ImageView view) {
		a.directSeparator = view;
	}

	public static ImageView getDirectSeparator(HtmlModeActivity a) {
		return a.directSeparator;
	}

	public static void setRefreshButton(HtmlModeActivity a, ImageView view) {
		a.refreshButton = view;
	}

	public static ImageView getRefreshButton(HtmlModeActivity a) {
		return a.refreshButton;
	}

	public static View getHintView(HtmlModeActivity a) {
		return a.hintView;
	}

	public static Runnable getHideRunnable(HtmlModeActivity a) {
		return a.hideRunnable;
	}

	public static void setHasIcon(HtmlModeActivity a, boolean value) {
		a.hasIcon = value;
	}

	public static CountDownLatch getLoadLatch() {
		return loadLatch;
	}

	public static void setTouchY(HtmlModeActivity a, int value) {
		a.touchY = value;
	}

	public static int getTouchY(HtmlModeActivity a) {
		return a.touchY;
	}

	public static void setMoved(HtmlModeActivity a, boolean value) {
		a.moved = value;
	}

	public static boolean isMoved(HtmlModeActivity a) {
		return a.moved;
	}

	public static void setTouching(HtmlModeActivity a, boolean value) {
		a.touching = value;
	}

	public static boolean isTouching(HtmlModeActivity a) {
		return a.touching;
	}

	public static boolean isDraggable(HtmlModeActivity a) {
		return a.draggable;
	}

	public static boolean isLocked(HtmlModeActivity a) {
		return a.locked;
	}

	public static int getScreenHeight(HtmlModeActivity a) {
		return a.screenHeight;
	}

	public static View getToolbarView(HtmlModeActivity a) {
		return a.toolbarView;
	}

	public static View getOverlayView(HtmlModeActivity a) {
		return a.overlayView;
	}

	public static View getFloatingView(HtmlModeActivity a) {
		return a.floatingView;
	}

	public static void setFileCallback(HtmlModeActivity a, ValueCallback callback) {
		a.fileCallback = callback;
	}

	public static ValueCallback getFileCallback(HtmlModeActivity a) {
		return a.fileCallback;
	}
}
