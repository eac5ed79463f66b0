package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client3411624.BaseActivity;

/**
 * Splits a distance into steps and applies them to the activity one by one
 * 
 *
 */
public final class ProgressTask extends AsyncTask<Object, Object, Void> {
	
	/**
	 * BaseActivity
	 */
	private BaseActivity activity;

	/**
	 * Init the task with an activity object
	 * @param activity
	 */
	public ProgressTask(BaseActivity activity) {
		this.activity = activity;
	}

	
	@Override
	protected final Void doInBackground(Object[] params) {
	
		Integer[] piont = (Integer[]) params;
		int j = piont[0] / Math.abs(piont[1]);

		if (piont[0] % Math.abs(piont[1]) != 0) {
			j++;
		}

		for (int i = 0; i < j; i++) {
			this.publishProgress(new Integer[]{piont[0], piont[1], i + 1});
			// a short pause after each step, so that the steps show one by one
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				break;
			}
		}

		return null;
	}

	
	@Override
	protected final void onPostExecute(Void result) {

		BaseActivity.setAnimating(this.activity,false);
		super.onPostExecute(result);
	}

	
	@Override
	protected final void onProgressUpdate(Object[] values) {

		Integer[] piont = (Integer[]) values;
		int i = piont[2] * Math.abs(piont[1]);
		int t = piont[0] - i;
		
		int progress = piont[1];
		
		if (piont[1] < 0) {
			if ((t) > 0) {
				progress = piont[1];
			} else {
				progress = -(Math.abs(piont[1]) - Math.abs(t));
			}
		} else {
			if ((t) > 0) {
				progress = piont[1];
			} else {
				progress = Math.abs(piont[1]) - Math.abs(t);
			}
		}
		
		BaseActivity.moveBy(this.activity,progress);
	}


	
	@Override
	protected final void onPreExecute() {
		
		
		BaseActivity.setAnimating(this.activity,true);
		
		
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		
		super.onPreExecute();
	}
}
