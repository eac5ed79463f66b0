/*
 * Receives location updates for the main activity and uses them to start loading content. Each new
 * location is stored on the activity and published as a latitude,longitude string in
 * UrlHelper.location. While the main state is still null, a fix from the network provider stops
 * further updates to this listener. A content load thread is then started unless loading is
 * already flagged. Disabling a provider also starts the load under the same conditions, so content
 * still loads without a fix.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.zhui.client3411624.main;

public final class MainLocationListener implements LocationListener
{
        private main activity;
        
        public MainLocationListener(main activity)
        {
                this.activity = activity;
        }
        
        public final void onLocationChanged(Location location)
        {
                main.setLocation(this.activity, location);
                // Latitude 31.2 and longitude 121.5 give the string 31.2,121.5, built from the
                // double values with their default string form.
                UrlHelper.location = (main.getLocation(this.activity).getLatitude()) + "," + (main.getLocation(this.activity).getLongitude());
                
                if(main.getMainState(this.activity) == null)
                {
                        ApiClient.logInfo("locationManager.removeUpdates");
                        
                        // Only network fixes unregister the listener; a fix from another provider
                        // keeps updates coming.
                        if("network".equals(location.getProvider()))
                                main.getLocationManager(this.activity).removeUpdates(this);
                        if(!main.isLoadingContent(this.activity))
                        {
                                ApiClient.logInfo("loadContent 3");
                                
                                main.setLoading(this.activity, true);
                                (new Thread(main.getContentLoadTask(this.activity))).start();
                        }
                }
        }
        
        public final void onProviderDisabled(String provider)
        {
                if(main.getMainState(activity) == null && !main.isLoadingContent(activity))
                {
                        main.setLoading(this.activity, true);
                        (new Thread(main.getContentLoadTask(this.activity))).start();
                }
        }
        
        /**
         * Enabling a provider needs no action here.
         */
        public final void onProviderEnabled(String provider)
        {
        }
        
        public final void onStatusChanged(String provider, int status, Bundle extras)
        {
                // Each status only logs a warning.
                switch(status)
                {
                        case LocationProvider.OUT_OF_SERVICE:
                                ApiClient.logWarn("GPS", "当前GPS状态为服务区外状态");
                                break;
                                
                        case LocationProvider.TEMPORARILY_UNAVAILABLE:
                                ApiClient.logWarn("GPS", "当前GPS状态为暂停服务状态");
                                break;
                                
                        case LocationProvider.AVAILABLE:
                                ApiClient.logWarn("GPS", "当前GPS状态为可见状态");
                                break;
                }
        }
}
