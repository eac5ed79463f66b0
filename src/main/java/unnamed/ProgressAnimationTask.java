/*
 * Drives a stepwise animation on the user info view. The background loop publishes one update per
 * step, about 10 ms apart. Each update, run on the UI thread, computes that step's signed offset
 * and applies it to the view.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client3411624.view.WeShopUserInfoView;

public final class ProgressAnimationTask extends AsyncTask<Integer, Integer, Void> {

	private WeShopUserInfoView userInfoView;

	public ProgressAnimationTask(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	protected final Void doInBackground(Integer... params) {
		return simulateProgress(params);
	}

	// values: total distance, signed step size, current step number.
	// The last step is shortened to the remaining distance.
	@Override
	protected final void onProgressUpdate(Integer... values) {
		// Example: total 25, step -10. Steps 1 and 2 leave 15 and 5 remaining, so each applies
		// -10. Step 3 gives 25-30=-5, so 10-5=5 and it applies -5, for a total of -25.
		int value = Math.abs(values[1]) * values[2];
		value = values[0] - value;
		if (values[1] < 0) {
			if (value > 0) {
				value = values[1];
			} else {
				value = Math.abs(values[1]) - Math.abs(value);
				value = -value;
			}
		} else {
			if (value > 0) {
				value = values[1];
			} else {
				value = Math.abs(values[1]) - Math.abs(value);
			}
		}
		WeShopUserInfoView.applyAnimationStep(userInfoView, value);
	}

	@Override
	protected final void onPreExecute() {
		// Called with no thread id, so it changes the priority of the thread running onPreExecute.
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	private Void simulateProgress(Integer... params) {
		int max = params[0];
		int min = Math.abs(params[1]);
		// The step count is rounded up, so 25 with step 10 gives 3 steps.
		int iterator = max / min;
		if (max % min != 0) {
			iterator++;
		}
		for (int i = 0; i < iterator; i++) {
			publishProgress(params[0], params[1],i+1);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
