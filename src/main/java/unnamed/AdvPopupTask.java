/*
 * Decides off the UI thread whether to show a popup ad, then orders the ad display and page load
 * by posting runnables to the activity's handler and blocking on two latches from PhoneGap. It
 * waits on the loaded latch before scheduling the hide, and on the done latch before opening the
 * URL. It must not run on the handler's own thread, because its posts could never run while it
 * blocks.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3411624.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdvPopupTask implements Runnable {

	final PhoneGap phoneGap;
	
	public AdvPopupTask(PhoneGap activity) {
		
		this.phoneGap = activity;
	}
	
	public final void run()
	{
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date();
		SharedPreferences settings = this.phoneGap.getSharedPreferences("login", Context.MODE_PRIVATE);  
		PhoneGap.setPrefs(this.phoneGap, new PrefStore(settings)) ;
		
		try 
		{
			if(this.phoneGap.adItem != null)
			{
				// the interval is given in minutes
				Date lastDate = dateFormat.parse(PhoneGap.getPrefs(this.phoneGap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
				// With an interval of 30, 30 * 1000 * 60 = 1,800,000 ms is added. The ad shows
				// only if the last popup time plus that is before now, so the old default date
				// lets a first-ever ad show.
				lastDate.setTime(lastDate.getTime() + this.phoneGap.adItem.interval * 1000 * 60);
				if(lastDate.before(curDate))
				{
					this.phoneGap.handler.post(new AdvShowRunnable(this));
				}
				else
				{
					PhoneGap.loadedLatch().countDown();
				}
			}
			else
			{
				PhoneGap.loadedLatch().countDown();
			}
			
			PhoneGap.loadedLatch().await();
			
			if(PhoneGap.hasAd(this.phoneGap))
			{
				this.phoneGap.handler.post(new AdvPostDelayRunnable(this));
				// The timestamp is written only when an ad is shown, so the interval counts from
				// the last displayed popup.
				PhoneGap.getPrefs(this.phoneGap).putString("LastAdvPopupDate", dateFormat.format(curDate));
			}
			else
			{
				PhoneGap.doneLatch().countDown();
			}
			
			this.phoneGap.handler.post(new AdvWaitRunnable(this));
			
			PhoneGap.doneLatch().await();
			
			this.phoneGap.handler.post(new AdvOpenUrlRunnable(this));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}	
}
