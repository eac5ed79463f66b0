/*
 * Shows the image of the "SourceID" extra in a web view with built-in zoom, at the address
 * ApiClient.getImageUrl builds for that id. The web view's two clients, its touch listener, the
 * root's touch listener and the menu button's listener are each given this activity. The public
 * Controller over viewer_panel is where show() and toggle() are reached. A grid lists two
 * ActionItems through ImageListAdapter. The page load comes last, after every client and listener
 * is in place.
 */
package cn.zhui.client3411624;

import java.util.ArrayList;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.FinishClickListener;
import unnamed.ImageListAdapter;
import unnamed.ViewerActionClickListener;
import unnamed.ViewerChromeClient;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerTouchListener;
import unnamed.ViewerWebClient;

/**
 * The full image viewer: the picture in a zoomable web view, with a panel (home, save, close)
 * that a touch shows for a while and the menu button toggles.
 */
public class ImageViewerActivity extends Activity {
	public Controller controller;
	private String sourceUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android throws if requestWindowFeature is called after content has been set, so it has
		// to come before setContentView.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		sourceUrl = ApiClient.getImageUrl(this, getIntent().getStringExtra("SourceID"), 0, 0);
		controller = new Controller(findViewById(R.id.viewer_panel));
		WebView web = (WebView) findViewById(R.id.viewer_web);
		web.getSettings().setBuiltInZoomControls(true);
		web.setWebViewClient(new ViewerWebClient(this));
		web.setWebChromeClient(new ViewerChromeClient(this));
		web.setOnTouchListener(new ViewerFocusTouchListener(this));
		findViewById(R.id.viewer_root).setOnTouchListener(new ViewerTouchListener(this));
		findViewById(R.id.viewer_close).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.viewer_menu).setOnClickListener(new ViewerActionClickListener(this));
		ArrayList items = new ArrayList();
		// Each value becomes the actionType of one ActionItem, in this order, and the grid shows
		// them in that order.
		int[] types = { 100, 105 };
		for (int i = 0; i < types.length; i++) {
			ActionItem item = new ActionItem();
			item.actionType = types[i];
			items.add(item);
		}
		((GridView) findViewById(R.id.viewer_grid)).setAdapter(new ImageListAdapter(this, this, items));
		web.loadUrl(sourceUrl);
	}

	public static String getSourceUrl(ImageViewerActivity a) {
		return a.sourceUrl;
	}

	/** The viewer's panel: show() shows it for three seconds, toggle() shows or hides it. */
	public static final class Controller implements Runnable {
		private final View panel;
		private final Handler handler = new Handler();

		Controller(View panel) {
			this.panel = panel;
		}

		/**
		 * Cancelling the pending hide before posting a new one restarts the count. A run of
		 * touches therefore keeps the panel up until 3000 ms after the last touch.
		 */
		public void show() {
			panel.setVisibility(View.VISIBLE);
			handler.removeCallbacks(this);
			handler.postDelayed(this, 3000);
		}

		/**
		 * A visible panel is hidden at once through run(). A hidden one is shown with the
		 * three-second timer.
		 */
		public void toggle() {
			if (panel.getVisibility() == View.VISIBLE)
				run();
			else
				show();
		}

		public void run() {
			panel.setVisibility(View.GONE);
		}
	}
}
