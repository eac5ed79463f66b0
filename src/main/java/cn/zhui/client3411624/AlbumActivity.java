package cn.zhui.client3411624;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;

/** A product's pictures (extra "piclist") full screen, one at a time, with "n/N". */
public class AlbumActivity extends BaseActivity {
	// the size each picture is asked for and shown at
	public int imageWidth;
	public int imageHeight;
	private String[] picList;
	private Gallery gallery;
	private TextView pageText;
	private AlbumAdapter albumAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageWidth = screenWidth;
		imageHeight = getWindowManager().getDefaultDisplay().getHeight();
		contentLayout.addView(new AlbumLayout(this, this),
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	public static void setPicList(AlbumActivity a, String[] pics) {
		a.picList = pics;
	}

	public static String[] getPicList(AlbumActivity a) {
		return a.picList;
	}

	public static void setGallery(AlbumActivity a, Gallery gallery) {
		a.gallery = gallery;
	}

	public static Gallery getGallery(AlbumActivity a) {
		return a.gallery;
	}

	public static void setPageText(AlbumActivity a, TextView text) {
		a.pageText = text;
	}

	public static TextView getPageText(AlbumActivity a) {
		return a.pageText;
	}

	public static void setAlbumAdapter(AlbumActivity a, AlbumAdapter adapter) {
		a.albumAdapter = adapter;
	}

	public static AlbumAdapter getAlbumAdapter(AlbumActivity a) {
		return a.albumAdapter;
	}
}
