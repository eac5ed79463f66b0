/*
 * Counts down on the login view's send-code button. onPreExecute disables the button, and the
 * background loop publishes each second from the given start down to zero. onPostExecute then
 * re-enables the button with its normal label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {

	private WeShopLoginView countdownView;
	CountdownTask(WeShopLoginView view) {
		countdownView = view;
	}
	
	private Void runCountdown(Integer... seconds) {
		// A start of 60 publishes 60, 59 … 0, which is 61 updates about one second apart. The loop
		// needs params[0] to be present.
		for (int i = seconds[0]; i >= 0; i--) {
			publishProgress(new Integer[] { Integer.valueOf(i) });
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
		return null;
	}
	
	protected final Object doInBackground(Object[] params) {
		return runCountdown((Integer[]) params);
	}
	
	protected final void onPostExecute(Object obj) {
		WeShopLoginView.getSendCodeButton(countdownView).setEnabled(true);
		WeShopLoginView.getSendCodeButton(countdownView).setText(R.string.cmd_login_getcode);
	}
	
	protected final void onProgressUpdate(Object[] values) {
		Integer[] remaining = (Integer[]) values;
		// Every '#' in the countdown string is replaced with the remaining seconds.
		WeShopLoginView.getSendCodeButton(countdownView).setText(WeShopLoginView.getBaseActivity(countdownView).getString(R.string.cmd_login_countdown).replace("#", String.valueOf(remaining[0])));
	}
	
	protected final void onPreExecute() {
		WeShopLoginView.getSendCodeButton(countdownView).setEnabled(false);
	}
}
