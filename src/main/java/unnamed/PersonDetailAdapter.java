/*
 * Binds a person's feed list, one FeedItem per row. Each row is inflated from person_detail_item
 * once, its views kept in a PersonViewHolder tag, and rebound on reuse. Every text or image field
 * is shown only when non-empty. The middle area shows the post image if there is one, else the
 * reply block, else nothing. Images load through the activity's image loader as ApiClient URLs
 * sized from dp values, and image taps, row clicks and touches go to listeners built for the bound
 * item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.PersonDetailPageView;

import java.util.ArrayList;

/**
 * 个人动态页面数据适配器
 */
public final class PersonDetailAdapter extends BaseAdapter {

    // 上下文活动界面
    BaseActivity activity;

    /**
     * 布局加载器
     */
    private LayoutInflater inflater;

    // 个人频道页面的数据列表
    private ArrayList items;

    /**
     * 实例化个人频道页面数据适配器
     * @param view 绑定的视图对象
     * @param activity 上下文
     * @param items 频道贴子数据列表
     */
    public PersonDetailAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList items) {

        // The caller's list is kept by reference, so its later changes appear after
        // notifyDataSetChanged.
        this.items = items;
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {

        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {

        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {

        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {

        // 该项内容
        FeedItem item = (FeedItem) this.items.get(position);

        // For a null entry the incoming view is returned untouched, or null if there was none.
        if (item != null) {

            PersonViewHolder holder = null;

            // The instanceof test makes a view tagged with some other holder type inflate fresh
            // instead of failing the cast.
            if (view == null || view.getTag() == null || !(view.getTag() instanceof PersonViewHolder)) {

                holder = new PersonViewHolder(this, (byte) 0);
                view = this.inflater.inflate(R.layout.person_detail_item, null);
                holder.avatar = (ImageView) view.findViewById(R.id.tid_1);
                holder.name = (TextView) view.findViewById(R.id.tid_2);
                holder.time = (TextView) view.findViewById(R.id.tid_3);
                holder.image = (ImageView) view.findViewById(R.id.tid_4);
                holder.replyLayout = (RelativeLayout) view.findViewById(R.id.tid_cn);
                holder.replyName = (TextView) view.findViewById(R.id.tid_t);
                holder.replyContent = (TextView) view.findViewById(R.id.tid_c);
                holder.replyImage = (ImageView) view.findViewById(R.id.tid_p);
                holder.lastTime = (TextView) view.findViewById(R.id.tid_time);
                holder.upCountText = (TextView) view.findViewById(R.id.tid_ding);
                holder.readCountText = (TextView) view.findViewById(R.id.tid_ru);
                view.setTag(holder);
            }

            else {

                holder = (PersonViewHolder) view.getTag();
            }

            // 用户头像
            if (!item.avatar.equals("")) {

                // An empty string means no avatar. Each string field tested this way must be
                // non-null, since equals is called on it.
                holder.avatar.setVisibility(View.VISIBLE);
                // The same pixel size, derived from 32 dp, is asked for in the URL and passed to
                // the loader as the target size.
                int size = ImageUtils.dpToPxF(this.activity, 32f);

                this.activity.imageLoader.loadImage(
                        this.activity,
                        ApiClient.getImageUrl(activity, item.avatar, size, size),
                        holder.avatar, this.activity.defaultImage, size, size, null, 0);
            }

            else {

                holder.avatar.setVisibility(View.GONE);
            }

            // 用户名
            if (!item.userName.equals("")) {

                holder.name.setVisibility(View.VISIBLE);
                holder.name.setText(item.userName);
            }

            else {

                holder.name.setVisibility(View.GONE);
            }

            // 发表时间
            if (!item.postTime.equals("")) {

                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(item.postTime);
            }

            else {

                holder.time.setVisibility(View.GONE);
            }

            // 文章图片
            if (!item.image.equals("")) {

                // A post image takes priority, so the reply block is hidden even when the item has
                // a reply.
                holder.image.setVisibility(View.VISIBLE);
                holder.replyLayout.setVisibility(View.GONE);
                // Post and reply images use 150 dp, against 32 dp for the avatar.
                int size = ImageUtils.dpToPxF(activity, 150f);

                // 包装Url参数
                String url = ApiClient.getImageUrl(activity, item.image, size, size);

                this.activity.imageLoader.loadImage(
                        this.activity,
                        url,
                        holder.image,
                        this.activity.defaultImage,
                        size, size, null, 0);

                // A new listener on every bind lets a recycled row open its current item's image.
                holder.image.setOnClickListener(new PostImageClickListener(this, item));
            }

            // 此处判断回复是否存在
            else if (item.reply == null) {

                // With neither an image nor a reply, both areas are hidden, clearing whatever a
                // recycled row showed before.
                holder.replyLayout.setVisibility(View.GONE);
                holder.image.setVisibility(View.GONE);
            }

            // 如果有回复存在
            else {

                // This branch runs only for an empty post image and a non-null reply.
                holder.replyLayout.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.GONE);

                // 如果有回复
                if (item.reply != null) {

                    // 获取回复贴数据
                    ReplyItem reply = item.reply;

                    // 回复用户名
                    if (!reply.userName.equals("")) {

                        // Reply name, content and image each follow the same rule as the post
                        // fields: empty means hidden.
                        holder.replyName.setVisibility(View.VISIBLE);
                        holder.replyName.setText(reply.userName);
                    }

                    else {

                        holder.replyName.setVisibility(View.GONE);
                    }

                    // 回复内容
                    if (!reply.content.equals("")) {

                        holder.replyContent.setVisibility(View.VISIBLE);
                        holder.replyContent.setText(reply.content);
                    }

                    else {

                        holder.replyContent.setVisibility(View.GONE);
                    }

                    // 回复的图片
                    if (!reply.image.equals("")) {

                        holder.replyImage.setVisibility(View.VISIBLE);
                        int size = ImageUtils.dpToPxF(activity, 150f);

                        this.activity.imageLoader.loadImage(
                                this.activity,
                                ApiClient.getImageUrl(activity, reply.image, size, size),
                                holder.replyImage,
                                this.activity.defaultImage,
                                size, size, null, 0);

                        // The listener keeps the reply, so the dialog opens with the reply's image
                        // value.
                        holder.replyImage.setOnClickListener(new ReplyImageClickListener(this, reply));
                    }

                    else {

                        holder.replyImage.setVisibility(View.GONE);
                    }

                    // The counts come from the reply, e.g. upCount 7 gives the up prefix string
                    // then 7. They are written only in this branch.
                    holder.upCountText.setText(this.activity.getString(R.string.up_count_prefix) + reply.upCount);
                    holder.readCountText.setText(this.activity.getString(R.string.read_count_prefix) + reply.readCount);
                }
            }

            // 最后回复时间
            if (!item.lastReplyTime.equals("")) {

                // Last reply time is set whichever middle area was chosen above.
                holder.lastTime.setVisibility(View.VISIBLE);
                holder.lastTime.setText(item.lastReplyTime);
            }

            else {

                holder.lastTime.setVisibility(View.GONE);
            }

            // Touch and click listeners are replaced on every bind so they act for this row's
            // item.
            view.setOnTouchListener(new PersonTouchListener(this));
            // The background is reset to the normal list colour on every bind, so a reused row
            // never keeps a colour that was set on it before.
            view.setBackgroundColor(view.getResources().getColor(R.color.list_bg_normal));
            view.setClickable(true);
            view.setOnClickListener(new PersonItemClickListener(this, item));
        }

        return view;
    }
}
