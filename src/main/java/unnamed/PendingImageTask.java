package unnamed;

import android.content.Context;

/** A picture load waiting for a free task. */
final class PendingImageTask {
	ImageLoadTask task;
	Context context;
	String imageUrl;
	String extra;
	int widthParam;
	int heightParam;
	int loadMode;
}
