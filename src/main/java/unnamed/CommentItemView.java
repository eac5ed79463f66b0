/*
 * Builds the comment row of an action screen by inflating its layout into this LinearLayout and
 * keeping the icon, send button, text input and character counter in public fields.
 * CommentTextWatcher reads input and counter from these fields to show the typed length and
 * enforce the limit.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.ActionView;

public final class CommentItemView extends LinearLayout {
	public ImageView icon;
	public Button button;
	public EditText input;
	public TextView counter;

	public CommentItemView(ActionView view, Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.tx_action_comment, this, true);
		this.icon = ((ImageView)findViewById(R.id.action_comment_icon));
		this.button = ((Button)findViewById(R.id.action_comment_send));
		this.input = ((EditText)findViewById(R.id.action_comment_input));
		this.counter = ((TextView)findViewById(R.id.action_comment_count));
	}
}
