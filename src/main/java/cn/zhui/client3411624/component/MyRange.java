package cn.zhui.client3411624.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.RangeDecrementListener;
import unnamed.RangeIncrementListener;
import unnamed.RangeTextWatcher;

/** A quantity picker: "-", the number (1 to max, at most 99999) and "+". */
public class MyRange extends LinearLayout {
	/** Told of every whole number the field comes to hold. */
	public interface OnValueChangeListener {
		void onValueChanged(int value);
	}

	private EditText input;
	private int max = 99999;
	private OnValueChangeListener valueChangeListener;

	public MyRange(Context context) {
		super(context);
		init(context);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		Button minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(new RangeDecrementListener(this));
		input = new EditText(context);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setText("1");
		input.addTextChangedListener(new RangeTextWatcher(this));
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(new RangeIncrementListener(this));
		addView(minus);
		addView(input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(plus);
	}

	/** The number shown; 1 while the field holds none. */
	public int getValue() {
		try {
			return Integer.parseInt(input.getText().toString());
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setOnValueChangeListener(OnValueChangeListener listener) {
		valueChangeListener = listener;
	}

	public static EditText getInput(MyRange r) {
		return r.input;
	}

	public static int getMax(MyRange r) {
		return r.max;
	}

	public static OnValueChangeListener getValueChangeListener(MyRange r) {
		return r.valueChangeListener;
	}
}
