/*
 * Animates MyScrollViewTo back to a scroll offset of 0 by stepping the offset every 5 ms through
 * delayed messages to itself.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3411624.component.MyScrollViewTo;

public final class ScrollAnimationHandler extends Handler {
	private MyScrollViewTo scrollView;
	
	public ScrollAnimationHandler(MyScrollViewTo scrollView) {
		this.scrollView = scrollView;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// The loop ends once the offset is 0 or scrolling is off, because no further message is
		// sent.
		if(MyScrollViewTo.getOffset(scrollView) != 0) {
			if(MyScrollViewTo.isScrolling(scrollView) == true) {
				MyScrollViewTo.addOffset(scrollView, MyScrollViewTo.getStep(scrollView));
				
				// stop at zero once the offset has crossed it
				if((MyScrollViewTo.getStep(scrollView) < 0 && MyScrollViewTo.getOffset(scrollView) < 0) ||
					(MyScrollViewTo.getStep(scrollView) > 0 && MyScrollViewTo.getOffset(scrollView) > 0)) {
					// For example, offset -12 with step 5 becomes -7, then -2, then 3, which is
					// clamped to 0.
					MyScrollViewTo.setOffset(scrollView, 0);
				}
				MyScrollViewTo.getTargetView(scrollView).scrollTo(0, MyScrollViewTo.getOffset(scrollView));
				sendEmptyMessageDelayed(0, 5);		
			}
		}
	}
}
