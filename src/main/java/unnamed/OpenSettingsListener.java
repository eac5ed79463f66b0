/*
 * Click listener, created with an OptionListAdapter, that starts LocalSettingsActivity from the
 * adapter's activity. The clicked view is not used.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.LocalSettingsActivity;

final class OpenSettingsListener implements View.OnClickListener {
    
    private OptionListAdapter host;
    
    OpenSettingsListener(OptionListAdapter host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.host.activity, LocalSettingsActivity.class);
        this.host.activity.startActivity(intent);
    }
}
