/*
 * Clears and rebuilds a vertical stack of rows from a list of picture sources, starting a new row
 * at every third picture. Each picture loads into a square cell through the activity's image
 * loader. The first and ninth cells get listeners that share one intent and the list of items.
 */
package cn.zhui.client3411624.component;

import java.util.ArrayList;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.ImageViewDialogActivity;
import unnamed.ApiClient;
import unnamed.FirstItemClickListener;
import unnamed.LayoutImageItem;
import unnamed.NinthItemClickListener;

/** A block of up to nine pictures, three to a row; the first and the ninth open enlarged. */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** Shows the pictures of urls (addresses or server paths). */
	public void setImageResource(BaseActivity activity, ArrayList urls) {
		removeAllViews();
		// Cells are square, a quarter of the screen width on each side; for example 270 px on a
		// 1080 px screen, so three cells leave some width free.
		int side = activity.screenWidth / 4;
		Intent intent = new Intent(activity, ImageViewDialogActivity.class);
		ArrayList items = new ArrayList();
		LinearLayout row = null;
		// Entries past the ninth are ignored, and an empty list leaves the view empty.
		for (int i = 0; i < urls.size() && i < 9; i++) {
			LayoutImageItem item = new LayoutImageItem();
			item.sourceId = (String) urls.get(i);
			items.add(item);
			// Indexes 0, 3 and 6 open a new row, so row is set before any cell is added to it.
			if (i % 3 == 0) {
				row = new LinearLayout(activity);
				addView(row);
			}
			ImageView cell = new ImageView(activity);
			cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
			cell.setPadding(2, 2, 2, 2);
			row.addView(cell, new LinearLayout.LayoutParams(side, side));
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.sourceId, side, side), cell,
					activity.defaultImage, side, side, null, 0);
			// Both listeners get the shared items list, which holds every shown picture once the
			// loop ends.
			if (i == 0)
				cell.setOnClickListener(new FirstItemClickListener(this, intent, items, activity));
			else if (i == 8)
				cell.setOnClickListener(new NinthItemClickListener(this, intent, items, activity));
		}
	}
}
