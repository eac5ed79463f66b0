/*
 * Switches the main activity between its loading panel and its main content, based on the string
 * form of the state object. Exactly hide shows the content, and any other value shows the loading
 * panel.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;

public final class ToggleVisibilityRunnable implements Runnable
{
        private main activity;
        private Object state;
        
        public ToggleVisibilityRunnable(main activity, Object state)
        {
                this.activity = activity;
                this.state = state;
        }
        
        public final void run()
        {
                // The comparison is case-sensitive, so HIDE shows the loading panel.
                if("hide".equals(state.toString()))
                {
                        activity.findViewById(R.id.loadingdiv).setVisibility(View.GONE);
                        // View maincontent is always toggled opposite to loadingdiv.
                        activity.findViewById(R.id.maincontent).setVisibility(View.VISIBLE);
                }
                else
                {
                        activity.findViewById(R.id.loadingdiv).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.maincontent).setVisibility(View.GONE);
                }
        }
}
