/*
 * Builds a title-less dialog with a spinner beside the loading text. create does not show it, so
 * callers call show and later dismiss themselves.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client3411624.R;

/** The "loading" dialog shown while a request runs. */
public final class LoadingDialog extends Dialog {

	private LoadingDialog(Context context) {
		super(context);
		// Must come before setContentView, because Android throws if a window feature is requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setPadding(30, 30, 30, 30);
		layout.addView(new ProgressBar(context));
		TextView text = new TextView(context);
		text.setText(R.string.loading_text);
		text.setPadding(20, 0, 0, 0);
		layout.addView(text);
		setContentView(layout);
	}

	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}
}
