/*
 * Runs after AlbumActivityResultListener posts it, and does all its work on the WeShopAlbumView
 * reached through that owner. It reads the file at the view's camera path, decodes it with
 * downsampling, stores the bitmap through MediaStore and derives the stored image's ID. It then
 * updates the view's selection list, count label and selected grid, reloads the current album from
 * the view's album source, and re-applies the selection to it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.zhui.client3411624.view.WeShopAlbumView;

import java.io.File;
import java.io.InputStream;

/**
 * 拍照后执行的操作
 */
final class CapturedPhotoRunnable implements Runnable {

    /**
     * The album view is reached through this listener's package-visible view field.
     */
    private AlbumActivityResultListener owner;

    CapturedPhotoRunnable(AlbumActivityResultListener owner) {

        this.owner = owner;
    }

    /**
     * Turns the captured file into a media store image and puts it at the front of the selection.
     * It then refreshes counts, the selected grid and the current album. Any exception is shown as
     * a toast. The progress dialog closes either way.
     */
    @Override
    public final void run() {

        // Stays null when building the file URI throws, which skips all the processing below.
        Uri uri = null;

        try {

            // 创建的文件
            File file = new File(WeShopAlbumView.getCameraPath(this.owner.view));
            uri = Uri.fromFile(file);
        }

        catch (Exception e) {

            Toast.makeText(WeShopAlbumView.getActivity(this.owner.view), e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
            // The dialog is closed here because the null URI keeps the second block from running.
            WeShopAlbumView.getProgressDialog(this.owner.view).dismiss();

        }

        if (uri != null) {

            try {

                // 获取内容处理器对象
                ContentResolver cr = WeShopAlbumView.getActivity(this.owner.view).getContentResolver();
                InputStream stream = cr.openInputStream(Uri.parse(uri.toString()));

                // 读取图片数据
                byte[] bytes = WeShopAlbumView.readStream(this.owner.view, stream,
                        3500000);

                // 生成位图
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Sampling follows the byte count: above 8 MiB (8,388,608 bytes) the decoder gets
                // 3, and below it 2, so a 5 MiB file decodes with 2.
                if (bytes.length > 8 * 1024 * 1024) {

                    options.inSampleSize = 3;

                } else if (bytes.length < 8 * 1024 * 1024) {

                    options.inSampleSize = 2;

                } else if (bytes.length < 4 * 1024 * 1024) {

                    options.inSampleSize = 1;
                }

                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

                // insertImage returns the new image's content URI as a string, which is parsed
                // next. The bitmap is recycled once the image has been stored and its ID derived.
                String str = MediaStore.Images.Media.insertImage(
                        WeShopAlbumView.getActivity(this.owner.view).getContentResolver(), bitmap, "", "");

                // 资源uri码
                Uri insertUri = Uri.parse(str);
                String name = insertUri.getPath();

                // Only the path of that content URI is kept and placed after the external storage
                // directory. For example, a path ending in /media/42 yields a file URI whose last
                // segment is 42.
                Uri fileUri = Uri.parse("file://" + Environment.getExternalStorageDirectory() + name);

                // 发送广播通知媒体库刷新
                WeShopAlbumView.getActivity(this.owner.view).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri));

                // 获取资源图像的ID
                String imageID = "" + ContentUris.parseId(fileUri);

                // 释放图像资源
                bitmap.recycle();

                // 构造新插入的相片数据
                AlbumPhoto photo = new AlbumPhoto();
                // The ID is that last segment as parsed by ContentUris.parseId, stored as a
                // string. A non-numeric segment throws and ends up in the catch below.
                photo.imageId = imageID;
                photo.type = 1;
                photo.progress = 0;

                // 更新网格数据
                WeShopAlbumView.getSelectedPics(this.owner.view).add(0, photo);
                // The photo is added before counting and before refreshSelection, so both include
                // it. The count is size minus one, e.g. 3 entries report 2.
                WeShopAlbumView.updateSelectedCount(this.owner.view, WeShopAlbumView.getSelectedPics(this.owner.view).size() - 1);

                // 给选择文本框赋值
                WeShopAlbumView.getCountView(this.owner.view).setText(WeShopAlbumView.getSelectedPics(this.owner.view).size() - 1 + "/9");

                // 刷新已选图片列表
                WeShopAlbumView.getSelectedAdapter(this.owner.view).notifyDataSetChanged();

                // 重新加载相册数据
                WeShopAlbumView.setCurrentAlbum(this.owner.view, WeShopAlbumView.loadAlbum(this.owner.view,
                        WeShopAlbumView.getAlbumSource(this.owner.view)));

                // 刷新相册的选中状态
                WeShopAlbumView.refreshSelection(this.owner.view, WeShopAlbumView.getCurrentAlbum(this.owner.view),
                        WeShopAlbumView.getSelectedPics(this.owner.view));

                WeShopAlbumView.getProgressDialog(this.owner.view).dismiss();

            }

            catch (Exception e) {

                Toast.makeText(WeShopAlbumView.getActivity(this.owner.view), e.getMessage(), Toast.LENGTH_LONG).show();
                WeShopAlbumView.getProgressDialog(this.owner.view).dismiss();
            }
        }
    }
}
