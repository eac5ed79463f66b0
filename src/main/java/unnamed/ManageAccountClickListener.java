/*
 * Dialog button handler that opens ManageAccountActivity, with isExtends set to true, from the
 * activity reached through the AccountOptionClickListener host. The index of the pressed button is
 * not used.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3411624.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener {
    
    private AccountOptionClickListener host;
    
    ManageAccountClickListener(AccountOptionClickListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.host.host.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        this.host.host.activity.startActivity(intent);
    }
}
