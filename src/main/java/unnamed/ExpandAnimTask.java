/*
 * Animates the detail page's remark area open or closed by sliding it in small steps. The
 * background method works out how many steps cover the distance and publishes one record per step.
 * onProgressUpdate turns each record into a shift passed to moveRemarkBy. Opening adds an
 * overshoot and a return of equal size. The task sets the view's animating flag before it starts,
 * clears it at the end and flips the collapsed flag.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

/**
 * 展开收缩动画
 */
public final class ExpandAnimTask extends AsyncTask<Integer, Integer, Void> {

	private WeShopDetailPageView detailView;

	ExpandAnimTask(WeShopDetailPageView wsdpView) {
		super();
		this.detailView = wsdpView;
	}

	/**
	 * params[0] 需移动的总距离, params[1] 每步移动的距离（负数为收起）
	 */
	private Void animateScroll(Integer... params) {
		// Any other argument count skips the animation, but onPostExecute still flips the
		// collapsed flag.
		if (params.length == 2) {
			int total = params[0];
			int step = Math.abs(params[1]);
			// 1、按步长移动完总距离
			int fold = total / step;
			// Rounds up. With total 100 and step 15, 100/15 gives 6, plus one step for the 10 left
			// over, so 7 records are published.
			if (total % step != 0) {
				++fold;
			}
			for (int i = 0; i < fold; i++) {
				// Each record carries the total, the signed step and the 1-based step number; the
				// sign tells onProgressUpdate which way to move.
				publishProgress(new Integer[]{params[0],params[1]
				,i+1});
				try {
					Thread.sleep(2);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// 仅展开时有回弹效果
			if (params[1] > 0) {
				// 2、超出总距离的10%
				int temp = total * 10 / 100;
				// Overshoot steps use a quarter of the step, truncated. Step 15 gives 3, and total
				// 100 gives an overshoot of 10, so 4 steps after rounding up.
				int over = temp / Math.abs(params[1] / 4);
				if (temp % Math.abs(params[1] / 4) != 0) {
					++over;
				}
				for (int i = 0; i < over; i++) {
					// The first loop moves by the negated quarter-step and the next moves by the
					// same amounts the other way, so together they shift by zero. Pauses are 2 ms
					// for the slide, 20 ms for the overshoot and 10 ms for the return.
					publishProgress(new Integer[]{temp,-params[1]/4
							,i+1});
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// 3、回弹还原
				for (int i = 0; i < over; i++) {
					publishProgress(new Integer[]{temp,params[1]/4
							,i+1});
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}

	@Override
	protected Void doInBackground(Integer... params) {
		return animateScroll(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		// Finishing while not collapsed means this run was the closing one, so the container is
		// hidden before the flag flips.
		if (!WeShopDetailPageView.isRemarkCollapsed(detailView)) {
			WeShopDetailPageView.getRemarkContainer(detailView).setVisibility(View.INVISIBLE);
		}
		WeShopDetailPageView.setRemarkCollapsed(detailView, !WeShopDetailPageView.isRemarkCollapsed(detailView));
		WeShopDetailPageView.setAnimating(detailView, false);
		super.onPostExecute(result);
	}

	/**
	 * progress[0] 最大值 progress[1] 变化距离 progress[2] 当前变化次数
	 */
	@Override
	protected void onProgressUpdate(Integer[] progress) {
		// The last step is clipped so the shifts sum to the total. With total 100, step 15 and
		// step number 7, val is 105 and temp is -5, so dis is 15 - 5 = 10, and 6*15 + 10 = 100.
		int val = Math.abs(progress[1]) * progress[2];
		int temp = progress[0] - val;
		int dis = 0;
		if (progress[1] < 0) {
			if (temp > 0) {
				dis = progress[1];
			} else {
				dis = -(Math.abs(progress[1]) - Math.abs(temp));
			}
		} else {
			if (temp > 0) {
				dis = progress[1];
			} else {
				dis = Math.abs(progress[1]) - Math.abs(temp);
			}
		}
		WeShopDetailPageView.moveRemarkBy(detailView, dis);
	}

	@Override
	protected void onPreExecute() {
		WeShopDetailPageView.setAnimating(detailView,true);
		// Sets the priority of the thread running onPreExecute, which is the one that called
		// execute, to -19.
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}

}
