/*
 * Tints the "mText" TextView inside the touched view with the pressed color on touch-down and
 * restores the normal color on touch-up; moves and cancels leave the color as it is.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.ImgTxtButton;

public final class ButtonTouchColorListener2 implements View.OnTouchListener {
	public ButtonTouchColorListener2(final ImgTxtButton btn) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.button_text_pressed));
		}else if(event.getAction() == MotionEvent.ACTION_UP){
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.button_text_normal));
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}
}
