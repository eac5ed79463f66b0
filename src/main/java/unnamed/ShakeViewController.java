/*
 * Calls trigger on the shake detector that CShakeView holds for the view given at construction.
 */
package unnamed;

import cn.zhui.client3411624.view.CShakeView;

public class ShakeViewController {

	public final CShakeView shakeView;

	public ShakeViewController(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	public void triggerShake() {
		CShakeView.getShakeDetector(shakeView).trigger();
	}
}
