package cn.zhui.client3411624.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A grid cell: a picture of 9/10 of the cell's width over a title and a description. */
public class MyGridImageTextItem extends LinearLayout {
	public ImageView imageView;
	public TextView titleView;
	public TextView descriptionView;

	public MyGridImageTextItem(Context context) {
		this(context, 0, false);
	}

	public MyGridImageTextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, 0, false);
	}

	public MyGridImageTextItem(Context context, int width, boolean pressEffect) {
		super(context);
		init(context, width, pressEffect);
	}

	private void init(Context context, int width, boolean pressEffect) {
		setOrientation(VERTICAL);
		imageView = new MyGridImageView(context, pressEffect);
		titleView = new TextView(context);
		descriptionView = new TextView(context);
		int side = width > 0 ? (int) (width * 0.9d) : LayoutParams.WRAP_CONTENT;
		addView(imageView, new LinearLayout.LayoutParams(side, side));
		addView(titleView);
		addView(descriptionView);
	}
}
