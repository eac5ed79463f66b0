/*
 * Editor-action listener for ActionView text fields that always returns false, so the TextView's
 * default handling of the editor action still runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client3411624.view.ActionView;

public final class NoOpEditorActionListener implements TextView.OnEditorActionListener {
	public NoOpEditorActionListener(ActionView actionView) {
		
	}

    @Override
    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        return false;
    }

}
