package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a row of a person's posts. */
final class PersonViewHolder {
	ImageView avatar, image, replyImage;
	TextView name, time, replyName, replyContent, lastTime, upCountText, readCountText;
	RelativeLayout replyLayout;

	PersonViewHolder(PersonDetailAdapter adapter, byte unused) {
	}
}
