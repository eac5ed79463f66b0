/*
 * List adapter that shows one picture per path in a gallery. It sizes each picture view from the
 * owning album screen and asks that screen's image loader to fetch a scaled image URL into it. The
 * path array fixes the item count, and each item is the path string itself. A row is reused
 * through its tag, which holds the inner picture view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3411624.AlbumActivity;
import cn.zhui.client3411624.R;

public final class AlbumAdapter extends BaseAdapter
{
    private AlbumActivity activity;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Must be non-null, since its length is the item count. Each entry must also be non-null,
     * because getView calls equals on it.
     */
    private String[] paths;
    /**
     * Scratch field holding the picture view of the row handled last; each getView call overwrites
     * it.
     */
    private ImageView imageView;

    public AlbumAdapter(AlbumActivity activity, Context context, String[] paths)
    {
        this.activity = activity;
        this.context = context;
        this.paths = paths;
        this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public final int getCount()
    {
        return this.paths.length;
    }

    @Override
    public final Object getItem(int position)
    {
        return this.paths[position];
    }

    @Override
    public final long getItemId(int position)
    {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        String str = this.paths[position];
        // For an empty path nothing is loaded, and the view is returned as it was passed; without
        // one, an empty picture view is inflated.
        if (!str.equals(""))
        {
            // A recycled row without a tag came from the empty-path branch, which sets no tag, so
            // it is inflated anew before use.
            if ((convertView == null) || (convertView.getTag() == null))
            {
                convertView = this.inflater.inflate(R.layout.album_item, null);
                this.imageView = ((ImageView)convertView.findViewById(R.id.album_item_image));
                convertView.setTag(this.imageView);
            }
            else
            {
                this.imageView = ((ImageView)convertView.getTag());
            }
            this.imageView.getLayoutParams().width = this.activity.imageWidth;
            this.imageView.getLayoutParams().height = this.activity.imageHeight;
            this.activity.imageLoader.loadImage(this.context, ApiClient.getImageUrl(this.context, str, this.activity.imageWidth, this.activity.imageHeight), this.imageView, this.activity.defaultImage, this.activity.imageWidth, this.activity.imageHeight, null, 0);
        }
        else if (convertView == null)
        {
            convertView = this.inflater.inflate(R.layout.album_item, null);
        }
        return convertView;
    }
}
