package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.RejectedExecutionException;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** Loads pictures into ImageViews in the background and keeps them in memory. */
public final class ImageLoader {
	private static final WeakHashMap bound = new WeakHashMap();
	final HashMap cache = new HashMap();
	final ArrayList pendingTasks = new ArrayList();
	Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	/** The task that is to fill imageView, if one still is. */
	static ImageLoadTask getLoadTask(ImageView imageView) {
		synchronized (bound) {
			return (ImageLoadTask) bound.get(imageView);
		}
	}

	/**
	 * Shows url in imageView: at once when it is in memory, else after a background load, with
	 * placeholder (a Bitmap, or null) meanwhile. mode: 0 url, 1 url with extra, 2 full size, 4/5
	 * media store thumbnail id, 6 local file.
	 */
	public void loadImage(Context ctx, String url, ImageView imageView, Object placeholder, int w, int h,
			String extra, int mode) {
		if (url == null)
			url = "";
		Bitmap cached;
		synchronized (cache) {
			cached = (Bitmap) cache.get(url);
		}
		if (cached != null) {
			synchronized (bound) {
				bound.remove(imageView);
			}
			imageView.setImageBitmap(cached);
			return;
		}
		if (placeholder instanceof Bitmap)
			imageView.setImageBitmap((Bitmap) placeholder);
		ImageLoadTask task = new ImageLoadTask(this, imageView);
		synchronized (bound) {
			bound.put(imageView, task);
		}
		try {
			task.execute(ctx, url, extra, w, h, mode);
		} catch (RejectedExecutionException e) {
			PendingImageTask pending = new PendingImageTask();
			pending.task = renew(task, imageView);
			pending.context = ctx;
			pending.imageUrl = url;
			pending.extra = extra;
			pending.widthParam = w;
			pending.heightParam = h;
			pending.loadMode = mode;
			pendingTasks.add(pending);
		}
	}

	/**
	 * A new task for imageView, bound to it in place of task: a task that the pool refused counts as
	 * running and cannot be started again.
	 */
	ImageLoadTask renew(ImageLoadTask task, ImageView imageView) {
		ImageLoadTask next = new ImageLoadTask(this, imageView);
		synchronized (bound) {
			if (bound.get(imageView) == task)
				bound.put(imageView, next);
		}
		return next;
	}

	public void loadImage(Context ctx, String url, ImageView imageView, int w, int h, String extra, int mode) {
		loadImage(ctx, url, imageView, null, w, h, extra, mode);
	}
}
