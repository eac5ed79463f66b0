/*
 * Each test adds one custom widget to the contentLayout of a bare BaseActivity, then drives it
 * with clicks, text changes and raw touch events. It checks the clamped values, listener calls,
 * keyboard state, started intents and scroll offsets that result.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.ImageViewDialogActivity;
import cn.zhui.client3411624.component.LayoutImageView;
import cn.zhui.client3411624.component.MyRange;
import cn.zhui.client3411624.component.MyScrollViewTo;
import cn.zhui.client3411624.component.MySendMessage;

public class WidgetsTest extends AppBase {

	private BaseActivity page() {
		return Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	@Test
	public void quantityPickerStaysBetweenOneAndItsMax() {
		BaseActivity a = page();
		MyRange range = new MyRange(a);
		a.contentLayout.addView(range);
		int[] told = { 0 };
		range.setOnValueChangeListener(value -> told[0] = value);
		// Children 0 and 2 are the minus and plus buttons.
		View minus = range.getChildAt(0), plus = range.getChildAt(2);
		EditText input = MyRange.getInput(range);
		// The value starts at 1: one plus gives 2, and two minuses stop at 1, not 0.
		plus.performClick();
		assertEquals(2, range.getValue());
		assertEquals(2, told[0]);
		minus.performClick();
		minus.performClick();
		assertEquals("1", input.getText().toString());
		// Typed text above the default maximum is rewritten, so 123456 becomes 99999.
		input.setText("123456");
		assertEquals("99999", input.getText().toString());
		range.setMax(3);
		// After setMax(3), typing 7 is clamped to 3 and the listener is told 3; plus at the
		// maximum stays at 3.
		input.setText("7");
		assertEquals("3", input.getText().toString());
		assertEquals(3, told[0]);
		plus.performClick();
		assertEquals(3, range.getValue());
		// Empty text followed by minus gives 1.
		input.setText("");
		minus.performClick();
		assertEquals("1", input.getText().toString());
	}

	@Test
	public void sendHandsTheMessageOnAndHidesTheKeyboard() {
		BaseActivity a = page();
		MySendMessage box = new MySendMessage(a);
		a.contentLayout.addView(box);
		InputMethodManager keyboard = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
		EditText input = MySendMessage.getInput(box);
		View send = box.getChildAt(1);
		keyboard.showSoftInput(input, 0);
		send.performClick();
		// without a listener nothing happens
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		ArrayList sent = new ArrayList();
		box.setOnSendListener(() -> sent.add(input.getText().toString()));
		input.setText("你好");
		send.performClick();
		assertEquals("你好", sent.get(0));
		// With a listener, send passes on the text and hides the keyboard.
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
	}

	@Test
	public void firstAndNinthPictureOpenEnlarged() {
		BaseActivity a = page();
		LayoutImageView block = new LayoutImageView(a);
		a.contentLayout.addView(block);
		ArrayList urls = new ArrayList();
		for (int i = 1; i <= 9; i++)
			urls.add("/img/p" + i + ".png");
		block.setImageResource(a, urls);
		ImageView first = (ImageView) ((ViewGroup) block.getChildAt(0)).getChildAt(0);
		// The nine pictures are laid out three to a row, so the ninth is child 2 of row 2.
		ImageView ninth = (ImageView) ((ViewGroup) block.getChildAt(2)).getChildAt(2);
		// the pictures come from the server at the cell's size
		waitFor(() -> ((BitmapDrawable) ninth.getDrawable()).getBitmap().getWidth() == a.screenWidth / 4);
		first.performClick();
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("/img/p1.png", open.getStringExtra("SourceID"));
		ninth.performClick();
		assertEquals("/img/p9.png", shadowOf(a).getNextStartedActivity().getStringExtra("SourceID"));
	}

	@Test
	public void pulledContentSlidesBackStepByStep() {
		BaseActivity a = page();
		MyScrollViewTo scroll = new MyScrollViewTo(a);
		View content = new View(a);
		scroll.addView(content);
		a.contentLayout.addView(scroll);
		scroll.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
		// A drag from y 100 to 310 is 210 pixels, and the content follows by half of that: scrollY
		// -105.
		scroll.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 310, 0));
		assertEquals(-105, content.getScrollY());
		scroll.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 310, 0));
		// a step of a tenth on release, then steps until the last one passes the top and stops there
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(-95, content.getScrollY());
		// Further steps run until one passes the top; it stops at 0 and the offset resets.
		idleFor(1);
		assertEquals(0, content.getScrollY());
		assertEquals(0, MyScrollViewTo.getOffset(scroll));
	}
}
