/*
 * Shows one nearby shop in a scrolling column: a 140 px logo, seven text rows and a WebView. The
 * constructor builds the rows in a fixed order and names them. bind keeps the activity and
 * ShopDetail and routes taps on the phone row to a PhoneDialListener. It then turns on JavaScript
 * for the WebView, gives it its own client, chrome client and download listener, and posts a
 * DetailRefreshTask. That task and the other helpers reach the views and data through the static
 * getters.
 */
package cn.zhui.client3411624.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import unnamed.DetailRefreshTask;
import unnamed.JsAlertChromeClient;
import unnamed.PhoneDialListener;
import unnamed.ShopDetail;
import unnamed.ShopDownloadListener;
import unnamed.ShopWebViewClient;

/** A nearby shop: logo, name, discount mark, hours, summary, address, phone (dials), category and its page. */
public class WeShopAroundDetailView extends ScrollView {
	private final Handler handler = new Handler();
	private final ImageView logoImage;
	private final TextView nameText, discountBadge, hoursText, summaryText, addressText, phoneText, categoryText;
	private final WebView detailWebView;
	private BaseActivity activity;
	private ShopDetail detail;

	public WeShopAroundDetailView(Context context) {
		super(context);
		LinearLayout column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		addView(column);
		logoImage = new ImageView(context);
		column.addView(logoImage, new LinearLayout.LayoutParams(140, 140));
		// The row's index decides both its role and its place from the top. Name is index 0 and
		// category is index 6, so reordering the assignments below changes both.
		TextView[] texts = new TextView[7];
		for (int i = 0; i < texts.length; i++) {
			texts[i] = new TextView(context);
			// Padding is in pixels, left-right 16 and top-bottom 8.
			texts[i].setPadding(16, 8, 16, 8);
			column.addView(texts[i]);
		}
		nameText = texts[0];
		discountBadge = texts[1];
		hoursText = texts[2];
		summaryText = texts[3];
		addressText = texts[4];
		phoneText = texts[5];
		categoryText = texts[6];
		detailWebView = new WebView(context);
		// Wraps its content instead of filling, since it sits inside the scrolling column below
		// the text rows.
		column.addView(detailWebView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void bind(BaseActivity activity, ShopDetail detail) {
		this.activity = activity;
		this.detail = detail;
		phoneText.setOnClickListener(new PhoneDialListener(this, detail));
		// The settings and listeners are in place before the refresh task is posted, so any page
		// that task loads uses them.
		detailWebView.getSettings().setJavaScriptEnabled(true);
		detailWebView.setWebViewClient(new ShopWebViewClient(this));
		detailWebView.setWebChromeClient(new JsAlertChromeClient(this, new WebChromeClient()));
		detailWebView.setDownloadListener(new ShopDownloadListener(this));
		// Posted rather than run, so the rows fill after bind returns.
		handler.post(new DetailRefreshTask(this));
	}

	public static BaseActivity getActivity(WeShopAroundDetailView v) {
		return v.activity;
	}

	public static ShopDetail getDetail(WeShopAroundDetailView v) {
		return v.detail;
	}

	public static TextView getNameText(WeShopAroundDetailView v) {
		return v.nameText;
	}

	public static TextView getHoursText(WeShopAroundDetailView v) {
		return v.hoursText;
	}

	public static TextView getSummaryText(WeShopAroundDetailView v) {
		return v.summaryText;
	}

	public static TextView getAddressText(WeShopAroundDetailView v) {
		return v.addressText;
	}

	public static TextView getPhoneText(WeShopAroundDetailView v) {
		return v.phoneText;
	}

	public static TextView getCategoryText(WeShopAroundDetailView v) {
		return v.categoryText;
	}

	public static TextView getDiscountBadge(WeShopAroundDetailView v) {
		return v.discountBadge;
	}

	public static ImageView getLogoImage(WeShopAroundDetailView v) {
		return v.logoImage;
	}

	public static WebView getDetailWebView(WeShopAroundDetailView v) {
		return v.detailWebView;
	}

	public static Handler getHandler(WeShopAroundDetailView v) {
		return v.handler;
	}
}
