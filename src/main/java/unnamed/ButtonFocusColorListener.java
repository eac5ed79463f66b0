/*
 * Switches the text color of the child tagged "mText" to the pressed button color when the view
 * gains focus and back to the normal color when it loses focus.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.ImgTxtButton;

public final class ButtonFocusColorListener implements View.OnFocusChangeListener {
	public ButtonFocusColorListener(final ImgTxtButton btn){
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// Requires a TextView tagged "mText" inside v, since findViewWithTag returns null when
		// none matches.
		if (hasFocus){
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.button_text_pressed));
		}
		else{
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.button_text_normal));
		}
	}
}
