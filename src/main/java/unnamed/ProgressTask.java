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
	
		Integer[] args = (Integer[]) params;
		int steps = args[0] / Math.abs(args[1]);

		if (args[0] % Math.abs(args[1]) != 0) {
			steps++;
		}

		for (int i = 0; i < steps; i++) {
			this.publishProgress(new Integer[]{args[0], args[1], i + 1});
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

		Integer[] args = (Integer[]) values;
		int moved = args[2] * Math.abs(args[1]);
		int left = args[0] - moved;
		
		int progress = args[1];
		
		if (args[1] < 0) {
			if ((left) > 0) {
				progress = args[1];
			} else {
				progress = -(Math.abs(args[1]) - Math.abs(left));
			}
		} else {
			if ((left) > 0) {
				progress = args[1];
			} else {
				progress = Math.abs(args[1]) - Math.abs(left);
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
