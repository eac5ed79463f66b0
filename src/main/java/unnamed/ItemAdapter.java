/*
 * Builds the rows of the main activity's action list from a list of ActionItem objects. getView
 * reuses a row when its tag is a ViewHolder; otherwise it inflates the actionitem layout and
 * stores the holder in the tag. Each row's icon URL is rewritten for the screen density before the
 * image loader fetches it. The click listener depends on the global layout style and the row's
 * position. Only the style 26 branch touches the badge, which shows the global cart count.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter
{
        final main activity;
        
        Context context;
        
        private ArrayList items;
        private LayoutInflater inflater;
        
        public ItemAdapter(main activity, Context context, ArrayList items)
        {
                this.activity = activity;
                this.context = context;
                this.items = items;
                inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
        }
        
        public final int getCount()
        {
                return items.size();
        }
        
        public final Object getItem(int position)
        {
                return items.get(position);
        }
        
        public final long getItemId(int position)
        {
                return position;
        }
        
        public final View getView(int position, View convertView, ViewGroup parent)
        {
                ViewHolder viewHolder;
                ActionItem item = (ActionItem)items.get(position);
                
                // A recycled view is reused only when its tag is a ViewHolder; a null view, or any
                // other view, leads to a fresh inflation.
                if(convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof ViewHolder))
                {
                        viewHolder = (ViewHolder)convertView.getTag();
                }
                else
                {
                        viewHolder = new ViewHolder(this);
                        
                        convertView = inflater.inflate(R.layout.actionitem, null);
                        
                        convertView.findViewById(R.id.actioniteminnerlayout);
                        
                        viewHolder.icon = (ImageView)convertView.findViewById(R.id.icon);
                        viewHolder.title = (TextView)convertView.findViewById(R.id.title);
                        viewHolder.badge = (TextView)convertView.findViewById(R.id.badge);
                        
                        // Keeping the holder in the tag lets later calls skip the findViewById
                        // lookups.
                        convertView.setTag(viewHolder);
                }
                
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                
                // Only the substring 32x32 is replaced, so a URL without it is fetched unchanged.
                // For example, at density 1.5, .../icon_32x32.png becomes .../icon_96x96.png, and
                // any density not listed gets the 64x64 size.
                String iconUrl = item.iconUrl;
                
                // Pick the icon size that matches the screen density
                if(metrics.density == 0.75)
                        iconUrl = iconUrl.replace("32x32", "48x48");
                else if(metrics.density == 1.0)
                        iconUrl = iconUrl.replace("32x32", "64x64");
                else if(metrics.density == 1.5)
                        iconUrl = iconUrl.replace("32x32", "96x96");
                else if(metrics.density == 2.0)
                        iconUrl = iconUrl.replace("32x32", "128x128");
                else
                        iconUrl = iconUrl.replace("32x32", "64x64");
                
                // The title is set before the branch because, in styles other than 26, the last
                // row overwrites it with the options caption.
                viewHolder.title.setText(item.title);
                
                // In style 26, every row uses ActionItemClickListener. Other styles use it too,
                // except for the last row, which opens the options.
                if(MyApplication.layoutStyle != 26)
                        if(position != items.size() - 1)
                        {
                                // The rewritten URL goes through ApiClient.getImageUrl with zero
                                // width and height before it is loaded into the icon.
                                activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, iconUrl, 0, 0), viewHolder.icon, null, 0, 0, null, 0);
                                
                                convertView.setOnClickListener(new ActionItemClickListener(this, item));
                        }
                        else
                        {
                                // The last row ignores its item's icon and title and shows the
                                // fixed options entry instead.
                                viewHolder.icon.setImageResource(R.drawable.icon_actionset);
                                viewHolder.title.setText((activity.getResources()).getString(R.string.actionset_caption));
                                
                                convertView.setOnClickListener(new OptionsClickListener(this));
                        }
                else
                {
                        activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, iconUrl, 0, 0), viewHolder.icon, null, 0, 0, null, 0);
                        
                        // The badge is shown only when all three conditions hold; otherwise it is
                        // set to GONE, which also hides a badge left visible on a recycled row.
                        if(main.isVipMode(this.activity) && item.actionType == 250 && MyApplication.cartCount > 0)
                        {
                                viewHolder.badge.setVisibility(View.VISIBLE);
                                // Concatenating with an empty string turns the count into text; a
                                // count of 3 shows 3.
                                viewHolder.badge.setText(MyApplication.cartCount + "");
                        }
                        else
                                viewHolder.badge.setVisibility(View.GONE);
                        
                        convertView.setOnClickListener(new ActionItemClickListener(this, item));
                }
                
                return convertView;
        }
}
