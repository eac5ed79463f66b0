/*
 * Reacts to gallery selection on the album page by updating the page counter. It also allows
 * sliding-menu touch only while the first picture is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3411624.AlbumActivity;

final class AlbumSelectListener
    implements AdapterView.OnItemSelectedListener
{
    private AlbumLayout layout;

    AlbumSelectListener(AlbumLayout layout, AlbumActivity activity)
    {
        this.layout = layout;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        // touch handling is only enabled on the first picture
        if (position == 0)
            this.layout.activity.slidingMenu.setTouchable(true);
        else
            this.layout.activity.slidingMenu.setTouchable(false);
        // Position is zero-based and the integers add before the string join, so selecting
        // position 2 of a 5-picture list shows 3/5.
        AlbumActivity.getPageText(this.layout.activity).setText(1 + position + "/" + AlbumActivity.getPicList(this.layout.activity).length);
    }

    @Override
    public final void onNothingSelected(AdapterView parent)
    {
    }
}
