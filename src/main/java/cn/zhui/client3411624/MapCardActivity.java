/*
 * Shows a MapCardView in the base content layout, built with this activity. The card's views are
 * stored through the static setters. loadMerchant then reads the "mapitem" extra and the image
 * size, and posts a MapCardRunnable given this activity. The static accessors are how code outside
 * this class reaches these private fields.
 */
package cn.zhui.client3411624;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardRunnable;
import unnamed.MapCardView;
import unnamed.MapItem;

/** The card of a place tapped on the map (the "mapitem" extra): picture, name, distance, address, phone. */
public class MapCardActivity extends BaseActivity {
	/**
	 * The MapItem from the "mapitem" extra. It stays null until loadMerchant runs.
	 */
	private MapItem merchant;
	/**
	 * Copied from the image's layout params, not its measured size. Each value is therefore a
	 * fixed pixel size or a negative MATCH_PARENT or WRAP_CONTENT constant.
	 */
	private int imageWidth;
	private int imageHeight;
	private ImageView merchantImage;
	private TextView nameView;
	private TextView distanceView;
	private TextView addressView;
	private TextView phoneView;
	private RelativeLayout callLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.addView(new MapCardView(this, this));
	}

	/** Takes the place handed over and fills the card. */
	public static void loadMerchant(MapCardActivity a) {
		a.merchant = (MapItem) a.getIntent().getSerializableExtra("mapitem");
		// setMerchantImage must already have been called, or merchantImage is still null at this
		// point.
		a.imageWidth = a.merchantImage.getLayoutParams().width;
		a.imageHeight = a.merchantImage.getLayoutParams().height;
		// A Handler made here is bound to the calling thread's looper, so the runnable runs after
		// the current message has finished, not inside this call.
		new Handler().post(new MapCardRunnable(a));
	}

	public static MapItem getMerchant(MapCardActivity a) {
		return a.merchant;
	}

	public static int getImageWidth(MapCardActivity a) {
		return a.imageWidth;
	}

	public static int getImageHeight(MapCardActivity a) {
		return a.imageHeight;
	}

	public static void setMerchantImage(MapCardActivity a, ImageView view) {
		a.merchantImage = view;
	}

	public static ImageView getMerchantImage(MapCardActivity a) {
		return a.merchantImage;
	}

	public static void setNameView(MapCardActivity a, TextView view) {
		a.nameView = view;
	}

	public static TextView getNameView(MapCardActivity a) {
		return a.nameView;
	}

	public static void setDistanceView(MapCardActivity a, TextView view) {
		a.distanceView = view;
	}

	public static TextView getDistanceView(MapCardActivity a) {
		return a.distanceView;
	}

	public static void setAddressView(MapCardActivity a, TextView view) {
		a.addressView = view;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static void setPhoneView(MapCardActivity a, TextView view) {
		a.phoneView = view;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	public static void setCallLayout(MapCardActivity a, RelativeLayout view) {
		a.callLayout = view;
	}

	public static RelativeLayout getCallLayout(MapCardActivity a) {
		return a.callLayout;
	}
}
