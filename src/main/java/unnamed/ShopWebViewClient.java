/*
 * Web view client for the shop detail page. It posts load errors to the view's handler as a toast,
 * cancels loading on SSL errors, allows network images and syncs cookies when a page finishes, and
 * routes link clicks through the app's URL parser.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3411624.view.WeShopAroundDetailView;

import java.util.List;

public final class ShopWebViewClient extends WebViewClient 
{	
    
    final WeShopAroundDetailView webView;
    
    public ShopWebViewClient(WeShopAroundDetailView webView){
    	this.webView = webView;
    }
    
    @Override
    public final void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) { 
    	WeShopAroundDetailView.getHandler(this.webView).post(new WebErrorToastRunnable(this, description));
    }
    
	@TargetApi(Build.VERSION_CODES.FROYO)
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Cancelling means a page with a certificate error is not loaded.
		handler.cancel();
	}
            
    @Override
    public final void onPageFinished(WebView view, String url) 
    {
    	// Allowing network images here lets images load once the page has finished, in case they
    	// were blocked at the start.
    	view.getSettings().setBlockNetworkImage(false);
    	CookieSyncManager.getInstance().sync();
        super.onPageFinished(view, url);	 
    }
    
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) 
    {
    	// Every URL is parsed first, including the ones matched by the fixed prefix below.
    	UrlAction action = ApiClient.parseUrl(
    			WeShopAroundDetailView.getActivity(webView), url);
    	
    	//检测到淘宝地址，特殊处理
    	if(url.startsWith("http://redirect.simba.taobao.com"))
    	{
    		// For that prefix, the URL is opened in the installed app whose package matches a
    		// fixed name, if one is found. The web view also loads the URL, because false is
    		// returned.
    		Uri uri = Uri.parse(url);
    		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    		List<ResolveInfo> apps = WeShopAroundDetailView.getActivity(webView).getPackageManager().queryIntentActivities(intent, 0);
    		for(ResolveInfo info : apps) 
        	{
    			if(info.activityInfo.packageName.equals("com.taobao.taobao"))
    			{
    				intent.setPackage(info.activityInfo.packageName);
                    WeShopAroundDetailView.getActivity(webView).startActivity(intent);
                    break;
    			}
        	}
    		return false;
    	}
    	else if(action.external)
    	{
    		// URLs the parser marks as external are left to the web view to load.
    		super.shouldOverrideUrlLoading(view, url);
    		return false;
    	}
    	else if(action.type == UrlActionType.ACTIONGROUP)
    	{
    		// An action-group link carries a numeric id; for example, value "7" is parsed again as
    		// "actionitems:7". A value that is not a number throws NumberFormatException.
    		int actionGroupId = Integer.parseInt(action.value);
    		ApiClient.parseUrl(WeShopAroundDetailView.getActivity(webView), "actionitems:" + actionGroupId);
    		return true;
    	}
    	
    	// Any other URL is claimed, so the web view does not load it.
    	return true;
    }  
}
