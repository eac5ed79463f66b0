/*
 * Builds the album page by inflating its layout into itself and reading the picture path list from
 * the album screen's launch intent under the key piclist. It then wires a gallery, an adapter over
 * that list and a selection listener through the screen's static accessors. The page counter
 * starts at 1 of the list length.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.AlbumActivity;
import cn.zhui.client3411624.R;

public final class AlbumLayout extends RelativeLayout
{
    final AlbumActivity activity;

    public AlbumLayout(AlbumActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.album_layout, this);
        // The list must be stored first, because the counter text and the adapter both read it
        // back through getPicList.
        AlbumActivity.setPicList(activity, activity.getIntent().getStringArrayExtra("piclist"));
        AlbumActivity.setGallery(activity, (Gallery)findViewById(R.id.album_gallery));
        AlbumActivity.setPageText(activity, (TextView)findViewById(R.id.album_page_text));
        AlbumActivity.getPageText(activity).setText("1/" + AlbumActivity.getPicList(activity).length);
        AlbumActivity.setAlbumAdapter(activity, new AlbumAdapter(activity, activity, AlbumActivity.getPicList(activity)));
        AlbumActivity.getGallery(activity).setSpacing(-1);
        AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getAlbumAdapter(activity));
        AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumSelectListener(this, activity));
        activity.updateTitle(null, null);
    }
}
