/*
 * Lists the device's albums through an AlbumListAdapter. init asks AlbumItem.albums with no bucket
 * given and keeps the caller's selection, which the adapter can read back through getSelectedPics.
 */
package cn.zhui.client3411624.view;

import java.util.ArrayList;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3411624.BaseActivity;
import unnamed.AlbumItem;
import unnamed.AlbumListAdapter;

/** The device's albums, each with its first photo and count; one opens its grid. */
public class WeShopAlbumCoverView extends LinearLayout {
	private final ListView listView;
	/**
	 * Not changed here; it is held only to be read back through getSelectedPics.
	 */
	private ArrayList selectedPics;

	public WeShopAlbumCoverView(Context context) {
		super(context);
		listView = new ListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void init(BaseActivity activity, ArrayList selectedPics) {
		this.selectedPics = selectedPics;
		listView.setAdapter(new AlbumListAdapter(this, AlbumItem.albums(activity, null), activity));
	}

	public static ArrayList getSelectedPics(WeShopAlbumCoverView v) {
		return v.selectedPics;
	}
}
