/*
 * Draws a two-pixel stroked rectangle, inset by one pixel, over the text view's bounds each time
 * it draws, its colour picked from the enabled and checked flags. setEnabled also switches the
 * text between black and light grey.
 */
package cn.zhui.client3411624.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/** A choice chip: text in a border that turns red while checked and grey while disabled. */
public class MyBorderTextView extends TextView {
	private final Paint paint = new Paint();
	private boolean checked;

	public MyBorderTextView(Context context) {
		super(context);
		init();
	}

	public MyBorderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		setPadding(12, 6, 12, 6);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Disabled comes before checked: a disabled, checked chip draws light grey, and an
		// enabled, unchecked one draws grey.
		paint.setColor(!isEnabled() ? Color.LTGRAY : (checked ? Color.RED : Color.GRAY));
		canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);
	}
}
