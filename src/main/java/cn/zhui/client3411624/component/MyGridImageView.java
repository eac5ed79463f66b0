package cn.zhui.client3411624.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A grid cell picture, cropped to its cell; with pressEffect it darkens while pressed. */
public class MyGridImageView extends ImageView {
	private boolean pressEffect;

	public MyGridImageView(Context context) {
		super(context);
		setScaleType(ScaleType.CENTER_CROP);
	}

	public MyGridImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.CENTER_CROP);
	}

	public MyGridImageView(Context context, boolean pressEffect) {
		this(context);
		this.pressEffect = pressEffect;
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if (pressEffect) {
			if (isPressed())
				setColorFilter(0x55000000);
			else
				setColorFilter(Color.TRANSPARENT);
		}
	}
}
