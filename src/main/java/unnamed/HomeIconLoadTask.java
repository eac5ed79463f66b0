/*
 * Loads the home icon in the background and installs it on an ImageView. doInBackground takes its
 * first parameter as the image URL. It either reads a cached PNG from the activity's private files
 * or downloads, scales and caches the image. onPostExecute then sets the bitmap, adds
 * HomeIconClickListener only when the main state's inner item mode is 0, and marks icons as
 * loaded. The shared latch from main is counted down whether or not a bitmap arrived, so anything
 * waiting on it is released even on failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3411624.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class HomeIconLoadTask extends AsyncTask
{
        final main activity;
        
        private Context context;
        
        private ImageView imageView;
        /**
         * Items handed in by the caller; HomeIconClickListener launches the first one.
         */
        ArrayList items;
        
        @Override
        protected final Object doInBackground(Object[] params)
        {
                return loadIcon((String[])params);
        }
        
        @Override
        protected final void onPostExecute(Object result)
        {
                Bitmap bitmap = (Bitmap)result;
                
                if(bitmap != null)
                {
                        imageView.setImageBitmap(bitmap);
                        
                        if(main.getMainState(activity).innerItem.mode == 0)
                                imageView.setOnClickListener(new HomeIconClickListener(this));
                        
                        main.setIconsLoaded(activity, true);
                }
                
                (main.getLatch()).countDown();
        }
        
        public HomeIconLoadTask(main activity, Context context, ImageView imageView, ArrayList items)
        {
                this.activity = activity;
                
                this.context = context;
                this.imageView = imageView;
                this.items = items;
        }
        
        private Bitmap loadIcon(String... params)
        {
                Bitmap bitmap = null;
                
                try
                {
                        String imageUrl = params[0];
                        
                        // Scaled icons are cached in the app's private files, keyed by the URL hash
                        String cacheKey = "ZHUI_ICONCACHE_" + ImageUtils.md5Hex(imageUrl) + ".png";
                        
                        if(this.activity.getFileStreamPath(cacheKey).exists())
                        {
                                // A cached file is decoded as is, with no further scaling, because
                                // it was saved after scaling.
                                bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(cacheKey).getAbsolutePath());
                        }
                        else
                        {
                                Bitmap downloaded = HttpClient.downloadBitmap(this.context, imageUrl);
                                
                                int bitmapHeight = downloaded.getHeight();
                                int bitmapWidth = downloaded.getWidth();
                                
                                // Scale to 60% of the screen width, keeping the aspect ratio
                                int targetWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                                // Integer arithmetic: on a 480-pixel-wide screen targetWidth is
                                // 288, and a 200x100 download gets targetHeight 100*288/200 = 144.
                                int targetHeight = bitmapHeight * targetWidth / bitmapWidth;
                                
                                bitmap = Bitmap.createScaledBitmap(downloaded, targetWidth, targetHeight, true);
                                // The full-size download is recycled once the scaled copy exists;
                                // only the scaled bitmap is written out and returned.
                                downloaded.recycle();
                                
                                FileOutputStream fileStream = this.activity.openFileOutput(cacheKey, Context.MODE_PRIVATE);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileStream);
                                
                                fileStream.close();
                        }
                }
                catch(Exception ex)
                {
                        // Any exception, such as a failed download or file write, is only printed;
                        // the method then returns whatever bitmap was assigned, possibly null.
                        ex.printStackTrace();
                }
                
                return bitmap;
        }
}
