/*
 * Loads an icon bitmap off the UI thread and caches it as a PNG in the app's private files, under
 * a name built from the MD5 of the URL. On the UI thread a loaded icon is shown, gets
 * IconClickListener in mode 0, and marks the activity as having an icon. The activity's shared
 * load latch is counted down whether or not an icon was loaded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3411624.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 异步加载图标
 */
public final class IconLoadTask extends AsyncTask<String, Void, Bitmap> {
    private Context context;
    private ImageView imageView;
    /**
     * Raw list read by IconClickListener, which treats its first element as an ActionItem.
     */
    ArrayList items;
    final HtmlModeActivity activity;

    public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items) {
        super();

        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    @Override
    protected final Bitmap doInBackground(String... urls) {
        return loadIcon(urls);
    }

    @Override
    protected final void onPostExecute(Bitmap result) {
        if (result != null) {
            imageView.setImageBitmap(result);

            // 绑定点击事件
            if (activity.settings.mode == 0) {
                imageView.setOnClickListener(new IconClickListener(this));
            }
            HtmlModeActivity.setHasIcon(activity, true);
        }
        // This also runs for a null result, so the latch drops once per task either way.
        HtmlModeActivity.getLoadLatch().countDown();
    }

    private Bitmap loadIcon(String... urls) {
        Bitmap ret = null;
        try {
            // Only the first URL passed to execute is used.
            String iconUrl = urls[0];
            String iconFilename = "ZHUI_ICONCACHE_" + ImageUtils.md5Hex(iconUrl) + ".png";

            if (activity.getFileStreamPath(iconFilename).exists()) {
                // 如果仓库中存在该图标的位图版，直接使用
                ret = BitmapFactory.decodeFile(activity.getFileStreamPath(iconFilename).getAbsolutePath());
            } else {
                // 尝试下载并处理位图
                Bitmap bitmap = HttpClient.downloadBitmap(context, iconUrl);

                // 按屏幕宽度的60%等比缩放位图
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                // Scales to 60% of the display width and keeps the height in proportion: on a
                // 720-wide display, a 200x100 bitmap becomes 432x216.
                int targetWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                ret = Bitmap.createScaledBitmap(bitmap, targetWidth, height * targetWidth / width, true);
                bitmap.recycle();

                // 保存位图到缓存
                FileOutputStream fos = activity.openFileOutput(iconFilename, Context.MODE_PRIVATE);
                boolean saved = false;
                try {
                    // PNG is lossless, so the quality value of 90 is ignored.
                    saved = ret.compress(Bitmap.CompressFormat.PNG, 90, fos);
                } finally {
                    fos.close();
                    // A partial file would be taken for the icon from then on.
                    if (!saved)
                        activity.deleteFile(iconFilename);
                }
            }
        } catch (Exception e) {
            // Errors are only printed; the result is null if the download failed, or the scaled
            // bitmap if only the saving failed.
            e.printStackTrace();
        }

        return ret;
    }
}
