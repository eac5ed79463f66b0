package unnamed;

import android.content.DialogInterface;
import android.webkit.WebChromeClient;

/** The close button of a page's alert. */
public final class JsAlertDismissListener implements DialogInterface.OnClickListener {

	public JsAlertDismissListener(WebChromeClient client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
