/*
 * Limits a MyRange input to five characters and to the range's max, and reports each parsed value
 * to the range's value-change listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3411624.component.MyRange;

public final class RangeTextWatcher implements TextWatcher{
	private MyRange range;
	
	public RangeTextWatcher(MyRange range){
		this.range = range;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		if(s.length() > 5){
			MyRange.getInput(range).setText(s.subSequence(0,5));
		}
		if(s.length() != 0){
			// Here s still holds the unshortened text, so "123456" with a max of 500 is parsed as
			// 123456 and replaced by "500".
			if(Integer.parseInt(s.toString()) > MyRange.getMax(range)){
				s = String.valueOf(MyRange.getMax(range));
				MyRange.getInput(range).setText(s+"");
			}
		}
		MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Empty or non-numeric text fails to parse and is ignored, so the listener only receives
		// valid numbers.
		try {
			if (MyRange.getValueChangeListener(range) != null) {
				MyRange.getValueChangeListener(range).onValueChanged(Integer.parseInt(MyRange.getInput(range).getText().toString()));
			}
		} catch (NumberFormatException e) {
			
		}
	}

}
