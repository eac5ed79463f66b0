/*
 * Builds one horizontal row: a text field that takes all spare width, and a send button. The
 * button's click listener gets this view and reaches the typed text, the keyboard service and the
 * owner's send listener through the static getters.
 */
package cn.zhui.client3411624.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client3411624.R;
import unnamed.SendMessageClickListener;

/** A message input with a send button; the owner's listener sends what was typed. */
public class MySendMessage extends LinearLayout {
	/** Sends the typed message. */
	public interface OnSendListener {
		void onSend();
	}

	private EditText input;
	private InputMethodManager inputMethodManager;
	private OnSendListener sendListener;

	public MySendMessage(Context context) {
		super(context);
		init(context);
	}

	public MySendMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		input = new EditText(context);
		Button send = new Button(context);
		send.setText(R.string.msg_send);
		send.setOnClickListener(new SendMessageClickListener(this));
		// Width 0 with weight 1 makes the input fill whatever width the button's natural size
		// leaves.
		addView(input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(send);
	}

	public void setOnSendListener(OnSendListener listener) {
		sendListener = listener;
	}

	/**
	 * The send listener stays null until setOnSendListener is called, so a caller of this getter
	 * must allow for null.
	 */
	public static OnSendListener getSendListener(MySendMessage m) {
		return m.sendListener;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage m) {
		return m.inputMethodManager;
	}

	public static EditText getInput(MySendMessage m) {
		return m.input;
	}
}
