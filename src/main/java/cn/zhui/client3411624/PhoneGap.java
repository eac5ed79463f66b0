package cn.zhui.client3411624;

import java.util.concurrent.CountDownLatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3411624.view.InnerWebView;
import unnamed.AdvFadeOutRunnable;
import unnamed.AdvItem;
import unnamed.AdvPopupTask;
import unnamed.ApiClient;
import unnamed.PrefStore;

/**
 * A web page (extra "url") in an inner web view. When the server has a popup ad that was not
 * shown within its interval, the ad covers the screen first, until its time is up or it is
 * touched or tapped.
 */
public class PhoneGap extends Activity {
	private static CountDownLatch doneLatch;
	private static CountDownLatch loadedLatch;
	public LinearLayout adView;
	public ImageView imageView;
	public Handler handler = new Handler();
	public AdvItem adItem;
	private PrefStore prefs;
	private boolean iconLoaded;
	private Runnable hideTask;
	private FrameLayout root;
	private InnerWebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doneLatch = new CountDownLatch(1);
		loadedLatch = new CountDownLatch(1);
		hideTask = new AdvFadeOutRunnable(this);
		new Thread(new Runnable() {
			public void run() {
				try {
					adItem = ApiClient.loadAdv(PhoneGap.this);
					if (adItem != null)
						adItem.url = ApiClient.getImageUrl(PhoneGap.this, adItem.url, 0, 0);
				} catch (Exception e) {
					ApiClient.logError("ZhuiDebug", "adv", e);
				}
				new AdvPopupTask(PhoneGap.this).run();
			}
		}).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		webView.onActivityResult(requestCode, resultCode, data);
	}

	/** The page with its web view; the ad is laid over it. */
	public static View createContentView(PhoneGap p) {
		if (p.root == null) {
			p.root = new FrameLayout(p);
			p.webView = new InnerWebView(p);
			p.root.addView(p.webView,
					new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		}
		return p.root;
	}

	public static ViewGroup getContainer(PhoneGap p) {
		return p.root;
	}

	/** Shows the screen, when no ad has shown it yet. */
	public static void showPage(PhoneGap p) {
		if (p.root == null)
			p.setContentView(createContentView(p));
	}

	public static void loadUrl(PhoneGap p, String url) {
		p.webView.loadUrl(url);
	}

	public static CountDownLatch doneLatch() {
		return doneLatch;
	}

	public static CountDownLatch loadedLatch() {
		return loadedLatch;
	}

	public static void setPrefs(PhoneGap p, PrefStore value) {
		p.prefs = value;
	}

	public static PrefStore getPrefs(PhoneGap p) {
		return p.prefs;
	}

	public static boolean hasAd(PhoneGap p) {
		return p.iconLoaded;
	}

	public static void setIconLoaded(PhoneGap p, boolean value) {
		p.iconLoaded = value;
	}

	public static Runnable getHideTask(PhoneGap p) {
		return p.hideTask;
	}
}
