/*
 * Increase button for a MyRange counter: it raises the number in the input by one and keeps the
 * cursor at the end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.component.MyRange;

public final class RangeIncrementListener implements View.OnClickListener {
	private MyRange range;
	
	public RangeIncrementListener(MyRange range) {
		this.range = range;
	}
	
	@Override
	public final void onClick(View v) {
		try {
        	// The value grows only while it is below both 99999 and the range's max. With a max of
        	// 10, "10" stays "10" while "9" becomes "10".
        	if ((Integer.parseInt(MyRange.getInput(range).getText().toString())<99999)&&(Integer.parseInt(MyRange.getInput(range).getText().toString()) < MyRange.getMax(range)))
        	{
        		MyRange.getInput(range).setText((Integer.parseInt(MyRange.getInput(range).getText().toString())+1)+"");
        	}
        	
			MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
			if (MyRange.getValueChangeListener(range) != null) {
				// the listener is not notified here; the value is only parsed again
				MyRange.getValueChangeListener(range);
				Integer.parseInt(MyRange.getInput(range).getText().toString());
			}
		} catch (NumberFormatException e) {
			// Empty or unparseable text is reset to "1".
			MyRange.getInput(range).setText("1");
			MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
		}
	}
}
