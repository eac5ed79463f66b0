/*
 * Keeps a comment box's counter in step with typing and cuts the text at 140 characters; the
 * counter shows the length plus a resource suffix, red after a cut and gray otherwise.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.ActionView;

public final class CommentTextWatcher implements TextWatcher {
	private ActionView actionView;
	private CommentItemView commentItem;

	public CommentTextWatcher(ActionView view, CommentItemView vlayout) {
		actionView = view;
		commentItem = vlayout;
	}
	
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
		commentItem.counter.setText((new StringBuilder()).append(commentItem.input.getText().length()).append(actionView.getResources().getString(R.string.tx_comment_count_end)).toString());
		if(commentItem.input.getText().length() > 140) {
			// setText re-enters this watcher, which writes 140 in gray; the outer call then sets
			// red. Pasting up to 150 characters therefore ends at 140, shown in red.
			commentItem.input.setText(commentItem.input.getText().subSequence(0, 140));
			commentItem.counter.setTextColor(Color.RED);
		} else {
			commentItem.counter.setTextColor(actionView.getResources().getColor(R.color.tx_gray4));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if(commentItem.input.getText().length() > 140) {
			commentItem.input.getText().subSequence(0, 140);
		}
    }
}
