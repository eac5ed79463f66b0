/*
 * Drives the main activity's web page. It logs page starts and cancels any load that hits an SSL
 * error. When a page finishes, it turns image loading on, swaps the loading and error panels for
 * the content views, marks the activity as loaded and syncs cookies. shouldOverrideUrlLoading runs
 * each URL through ApiClient.parseUrl: ACTION and ACTIONGROUP URLs launch items from the main
 * state, external URLs load in the web view, and all others are swallowed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;

public final class MainWebViewClient extends WebViewClient
{
        private main activity;
        
        public MainWebViewClient(main activity)
        {
                this.activity = activity;
        }
        
        public final void onPageStarted(WebView view, String url, Bitmap favicon)
        {
                ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
        }
        
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
        {
                // Cancelling makes the load fail instead of continuing over the certificate that
                // raised the error.
                handler.cancel();
        }
        
        public final void onPageFinished(WebView view, String url)
        {
                ApiClient.logDebug("ZhuiDebug", "onPageFinished");
                super.onPageFinished(view, url);
                
                // Lifting the image block here lets any blocked images load once the page is in,
                // and automatic image loading is switched on with it.
                view.getSettings().setBlockNetworkImage(false);
                view.getSettings().setLoadsImagesAutomatically(true);
                view.setVisibility(View.VISIBLE);
                
                (activity.findViewById(R.id.loadingdiv)).setVisibility(View.GONE);
                (activity.findViewById(R.id.errorinfodiv)).setVisibility(View.GONE);
                (activity.findViewById(R.id.top)).setVisibility(View.VISIBLE);
                (activity.findViewById(R.id.actionslist)).setVisibility(View.VISIBLE);
                
                main.setLoaded(true);
                main.setLoading(activity, false);
                
                CookieSyncManager.getInstance().sync();
        }
        
        public final boolean shouldOverrideUrlLoading(WebView view, String url)
        {
                ApiClient.logDebug("ZhuiDebug", "shouldOverrideUrlLoading:" + url);
                UrlAction urlAction = ApiClient.parseUrl(activity, url);
                
                // For ACTION the value is an index into the main state's items. Value 2 launches
                // items.get(2) when there are at least 3 items; an index out of range launches
                // nothing but still returns true.
                if(urlAction.type == UrlActionType.ACTION)
                {
                        if(main.getMainState(activity).items.size() > Integer.parseInt(urlAction.value))
                        {
                                ActionItem actionItem = (ActionItem)main.getMainState(activity).items.get(Integer.parseInt(urlAction.value));
                                
                                ActionLauncher.launch(activity, actionItem, null);
                        }
                }
                else if(urlAction.type == UrlActionType.ACTIONGROUP)
                {
                        boolean handled = false;
                        // The value is a group id, compared with each group's id field rather than
                        // used as a position.
                        int specialGroupId = Integer.parseInt(urlAction.value);
                        
                        for(int i = 0; i < main.getMainState(activity).groups.size(); i++)
                                if(((ActionGroup)main.getMainState(activity).groups.get(i)).id == specialGroupId)
                                {
                                        // A matching group with several items opens its first item
                                        // with an InnerItem for the whole group. A group with a
                                        // single item opens that item plainly, and an empty group
                                        // is still counted as handled.
                                        if(((ActionGroup)main.getMainState(activity).groups.get(i)).items.size() > 1)
                                        {
                                                InnerItem innerItem = new InnerItem(true, (ActionGroup)main.getMainState(activity).groups.get(i), null);
                                                
                                                ActionLauncher.launch(activity, (ActionItem)((ActionGroup)main.getMainState(activity).groups.get(i)).items.get(0), innerItem);
                                                
                                                handled = true;
                                        }
                                        else
                                        {
                                                if(((ActionGroup)main.getMainState(activity).groups.get(i)).items.size() == 1)
                                                        ActionLauncher.launch(activity, (ActionItem)((ActionGroup)main.getMainState(activity).groups.get(i)).items.get(0), null);
                                                
                                                handled = true;
                                        }
                                }
                        
                        // Only when no group id matched is the id passed back to parseUrl as an
                        // actionitems: URL; its return value is not used here.
                        if(!handled)
                                ApiClient.parseUrl(activity, "actionitems:" + specialGroupId);
                }
                else if(urlAction.external)
                {
                        // Let the WebView load ordinary links itself
                        super.shouldOverrideUrlLoading(view, url);
                        return false;
                }
                
                // Returning true tells the WebView that this client took the URL, so it does not
                // navigate there itself.
                return true;
        }
}
