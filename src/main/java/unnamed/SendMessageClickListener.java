/*
 * Send button of MySendMessage: when a send listener is set, it calls onSend and then hides the
 * soft keyboard for the input field; otherwise nothing happens.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.component.MySendMessage;

public final class SendMessageClickListener implements View.OnClickListener {
	private MySendMessage messageView;

	public SendMessageClickListener(MySendMessage messageView) {
		this.messageView = messageView;
	}

	@Override
	public final void onClick(View v) {
		if (MySendMessage.getSendListener(messageView) != null) {
			MySendMessage.getSendListener(messageView).onSend();
			MySendMessage.getInputMethodManager(messageView).hideSoftInputFromWindow(MySendMessage.getInput(messageView).getWindowToken(), 0);
		}
	}
}
