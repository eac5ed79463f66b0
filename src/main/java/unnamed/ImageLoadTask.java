/*
 * Fetches one bitmap for one picture view in the background, working with an image loader that
 * owns a bitmap cache and a queue of pending tasks. The background step reads a media-store
 * thumbnail or a local file, or it downloads a URL into a private cache file and decodes it whole
 * or downsampled. On completion it caches results except thumbnails and starts queued tasks that
 * have not yet run. It falls back to a failure drawable when no bitmap came back, and it sets the
 * bitmap only if the view still maps to this task.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.provider.MediaStore;

import android.widget.ImageView;

import cn.zhui.client3411624.R;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionException;

final class ImageLoadTask extends AsyncTask {
	/**
	 * Held weakly so that the task does not keep its view alive.
	 */
	private final WeakReference viewRef;
	private ImageLoader loader;
	String imageUrl;
	/**
	 * Modes 4 and 5 read media-store thumbnails by numeric id, and mode 6 decodes a local file
	 * path. Mode 2 decodes a download whole, and other values decode a download downsampled; mode
	 * 1 first rewrites the URL.
	 */
	private int loadMode;
	public ImageLoadTask(ImageLoader imageLoader, ImageView imageView) {
		this.loader = imageLoader;
		this.viewRef = new WeakReference(imageView);
	}

	protected final Object doInBackground(Object[] params) {
		return loadBitmap(params);
	}

	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (isCancelled()) {
			bitmap = null;
		}
        if (bitmap != null) {
        	// put the bitmap into cache
        	if (this.loadMode != 4) { // media store thumbnails are not cached
        		synchronized (loader.cache) {
                    loader.cache.put(imageUrl, bitmap);
                }        	
        	}
        	
    		// start the tasks waiting in the pending queue
    		for(int i=0; i < loader.pendingTasks.size(); i++){
    			PendingImageTask task = (PendingImageTask) loader.pendingTasks.get(i);
    			try{
    				// An AsyncTask can execute only once, so only queued tasks that were never
    				// started are run; a running or finished one stays in the queue.
    				if(task.task.getStatus() != AsyncTask.Status.RUNNING && task.task.getStatus() != AsyncTask.Status.FINISHED){
    					task.task.execute(task.context, task.imageUrl, task.extra, task.widthParam, task.heightParam, task.loadMode);
    					loader.pendingTasks.remove(i);
    					// the next entry has moved up to this index
    					i--;
    				}
    			}catch(RejectedExecutionException ex){
    				ex.printStackTrace();
    				// the refused task counts as running now, so a new one waits in its place
    				task.task = loader.renew(task.task, (ImageView) task.task.viewRef.get());
    				break;
    			}catch(IllegalStateException ex){
    				ex.printStackTrace();
    				break;
    			}catch(Exception ex){
    				ex.printStackTrace();
    				break;
    			}
    		}
    		
        }else{
        	ApiClient.logDebug("ImageDownload ERROR", "bitmap = null");
        	ApiClient.logDebug("ImageDownload ERROR", "bitmapURL =" + imageUrl);
        	
        	// fall back to the placeholder image
    		try {
    			Resources res = loader.context.getResources();
    			BitmapDrawable bmpDraw=(BitmapDrawable) res.getDrawable(R.drawable.image_load_fail);
    			bitmap = bmpDraw.getBitmap(); 
    		}catch(OutOfMemoryError ex) {
    			
    		}
    		
        }
        if (this.viewRef != null) {
        	ImageView imageView = (ImageView) this.viewRef.get();
            ImageLoadTask bitmapDownloaderTask = ImageLoader.getLoadTask(imageView);

            // Change bitmap only if this process is still associated with it
            if (this == bitmapDownloaderTask) {
            	imageView.setImageBitmap(bitmap);
            }
        }
		
	}
	
	// params: context, url, extra, width, height, load mode
	private Bitmap loadBitmap(Object... params) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inDither = false;    
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap bitmap = null;
		Context context = (Context) params[0];
		imageUrl = (String) params[1];
		String extra = (String) params[2];
		int w = 0, h = 0;
		if (params.length > 2)
			w = (Integer) params[3];
		if (params.length > 3)
			h = (Integer) params[4];
		
		loadMode = (Integer) params[5];
		// images outside the image host are decoded without downsampling
		if (imageUrl.indexOf("img.imagehost.example")<0 && loadMode<4){
			loadMode = 2;
		}
		
		// An empty URL yields null, which completion replaces with the failure image.
		if(imageUrl.equals("")){
			return null;
		}
		
		if (loadMode == 1) {
			imageUrl = ApiClient.buildImageUrl(context, imageUrl, extra);
		}

		try {
			switch (loadMode) {
			case 4:
			case 5:
				return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(imageUrl),
						MediaStore.Images.Thumbnails.MINI_KIND, opt);	
			case 6:
				return BitmapFactory.decodeFile(imageUrl);
			default: // url
				// The file name is a fixed prefix plus ImageUtils.md5Hex of the final URL.
				// MODE_PRIVATE replaces any earlier file of that name.
				String UrlMD5FileName = "ZHUI_ICONCACHE_" + ImageUtils.md5Hex(imageUrl);
				if(context == null) {
					ApiClient.logDebug("ImageDownload ERROR", "UrlMD5FileName = " + UrlMD5FileName);
					ApiClient.logDebug("ImageDownload ERROR", "context = null");
				}
			        
				FileOutputStream out = context.openFileOutput(UrlMD5FileName, Context.MODE_PRIVATE);
				boolean isDownSuccess = true;
				try {
					HttpClient.download(context, imageUrl, out);
				}catch(Exception ex) {
					isDownSuccess = false;
					// After the first failure, up to three more attempts write into the same open
					// stream and stop at the first success, so there are four tries at most.
					for(int idx = 0; idx < 3; idx++) {
						try {
							ApiClient.logDebug("ImageDownload ERROR", "retry");
							ApiClient.logDebug("ImageDownload ERROR", "retry imageUrl = " + imageUrl);
							HttpClient.download(context, imageUrl, out);
							isDownSuccess = true;
							break;
						}catch(Exception e) {
							continue;
						}
					}
				}
				out.close();
				if(!isDownSuccess) {
					//删除文件
					context.deleteFile(UrlMD5FileName);
				}
				
				// The path is built even if the file was just deleted; BitmapFactory then returns
				// null for it.
				String fullPath = context.getFileStreamPath(UrlMD5FileName).getAbsolutePath();
				switch (loadMode) {
				 case 2:
					 bitmap = BitmapFactory.decodeFile(fullPath, opt);
					 return bitmap;
				 default:
					 opt.inJustDecodeBounds = true;
					bitmap = BitmapFactory.decodeFile(fullPath, opt);
					break;
				}//end switch

				try {
					int realW = opt.outWidth;
					int realH = opt.outHeight;
					// The sample size is the larger whole ratio to 200 pixels. For example, an
					// 800x400 image gives 4 and 2, so it is decoded at 200x100. A 150x100 image
					// gives 0, which the decoder treats as 1, so it is decoded at full size.
					int scaleW = realW/200;
					int scaleH = realH/200;
					int scaleRatio = scaleW > scaleH ? scaleW : scaleH;
					opt.inSampleSize = scaleRatio;
					opt.inJustDecodeBounds = false;
					bitmap = BitmapFactory.decodeFile(fullPath, opt);
				}catch(OutOfMemoryError em){
				}
				
				return bitmap;
			} // end switch

		} catch (OutOfMemoryError em) {
			return null;
		} catch (Exception e) {
			ApiClient.logDebug("ImageDownload ERROR", "imageUrl = " + imageUrl);
			e.printStackTrace();
		}

		return bitmap;
	}
}
