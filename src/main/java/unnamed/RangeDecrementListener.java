/*
 * Decrease button for a MyRange counter: it lowers the number in the input by one, never below 1,
 * and moves the cursor to the end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.component.MyRange;

public final class RangeDecrementListener implements View.OnClickListener {
	private MyRange range;
	
	public RangeDecrementListener(MyRange range) {
		this.range = range;
	}
	
	@Override
	public final void onClick(View v) {
		try {
        	int value = Integer.parseInt(MyRange.getInput(range).getText().toString());
        	// At 1 or below the text stays unchanged: "1" stays "1", while "3" becomes "2".
        	if (value > 1)
        	{
        		MyRange.getInput(range).setText((value-1)+"");
        		MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
        	}
			if (MyRange.getValueChangeListener(range) != null) {
				// the listener is not notified here; the value is only parsed again
				MyRange.getValueChangeListener(range);
				Integer.parseInt(MyRange.getInput(range).getText().toString());
			}
		} catch (NumberFormatException e) {
			// Text that is not a number, including empty text, is reset to "1".
			MyRange.getInput(range).setText("1");
			MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
		}
	}
}
