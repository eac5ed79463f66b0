/*
 * Stacks an image view above a text view, vertical and centred, and makes the whole layout
 * focusable and clickable so it acts as one button. Focus and touch listeners recolour the text.
 */
package cn.zhui.client3411624.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import unnamed.ButtonFocusColorListener;
import unnamed.ButtonTouchColorListener;

/** A button of a picture over a text; the text changes colour while focused or pressed. */
public class ImgTxtButton extends LinearLayout {

	public ImgTxtButton(Context context) {
		super(context);
		init(context);
	}

	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setFocusable(true);
		setClickable(true);
		addView(new ImageView(context));
		TextView text = new TextView(context);
		// Tagged "mText" so the text view can be found by tag, since no field holds it.
		text.setTag("mText");
		text.setTextColor(getResources().getColor(R.color.button_text_normal));
		addView(text);
		setOnFocusChangeListener(new ButtonFocusColorListener(this));
		setOnTouchListener(new ButtonTouchColorListener(this));
	}
}
