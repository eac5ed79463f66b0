package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.AlbumActivity;
import cn.zhui.client3411624.R;

/**
 * Album root view. It inflates the layout and stores the gallery, page counter and adapter in the
 * owning AlbumActivity.
 */
public final class AlbumLayout extends RelativeLayout
{
    final AlbumActivity activity;

    public AlbumLayout(AlbumActivity paramAlbumActivity, Context paramContext)
    {
        super(paramContext);
        this.activity = paramAlbumActivity;
        inflate(paramContext, R.layout.album_layout, this);
        // The intent must carry "piclist". Without it the array is null and the length read below
        // throws.
        AlbumActivity.setPicList(paramAlbumActivity, paramAlbumActivity.getIntent().getStringArrayExtra("piclist"));
        AlbumActivity.setGallery(paramAlbumActivity, (Gallery)findViewById(R.id.album_gallery));
        AlbumActivity.setPageText(paramAlbumActivity, (TextView)findViewById(R.id.album_page_text));
        // The counter starts at the first picture. For example, five pictures show "1/5".
        AlbumActivity.getPageText(paramAlbumActivity).setText("1/" + AlbumActivity.getPicList(paramAlbumActivity).length);
        AlbumActivity.setAlbumAdapter(paramAlbumActivity, new AlbumAdapter(paramAlbumActivity, paramAlbumActivity, AlbumActivity.getPicList(paramAlbumActivity)));
        // Negative spacing makes neighbouring pictures overlap by one pixel.
        AlbumActivity.getGallery(paramAlbumActivity).setSpacing(-1);
        AlbumActivity.getGallery(paramAlbumActivity).setAdapter(AlbumActivity.getAlbumAdapter(paramAlbumActivity));
        AlbumActivity.getGallery(paramAlbumActivity).setOnItemSelectedListener(new AlbumSelectListener(this, paramAlbumActivity));
        paramAlbumActivity.updateTitle(null, null);
    }
}
