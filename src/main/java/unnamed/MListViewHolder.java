/*
 * Holds the views of one row so MListAdapter can rebind a recycled row without looking them up
 * again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.view.MListView;

public final class MListViewHolder {
    ImageView badgeView;
    TextView countView;
    ImageView iconView;
    TextView sourceView;
    TextView timeView;
    TextView titleView;
    TextView extraView;

    MListViewHolder(MListView mListView) {
    }
}
