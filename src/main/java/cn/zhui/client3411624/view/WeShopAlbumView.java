/*
 * Builds the photo picker in code. A bar holds the albums button, the picked count, the limit
 * text, cancel and OK. Below it sit a four-column grid of the current album and a five-column
 * strip of the picks. init builds the selection list and both adapters, wires the buttons, and
 * registers an activity result listener, which onDetachedFromWindow removes again. The adapters
 * and listeners share this view's state through the static accessors. refreshSelection rewrites
 * the album's checked flags from the picks, and loadAlbum reads an album again by its bucket.
 */
package cn.zhui.client3411624.view;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.AlbumActivityResultListener;
import unnamed.AlbumBackListener;
import unnamed.AlbumCancelListener;
import unnamed.AlbumConfirmListener;
import unnamed.AlbumGridAdapter;
import unnamed.AlbumItem;
import unnamed.AlbumPhoto;
import unnamed.LoadingDialog;
import unnamed.PhotoGridAdapter;

/**
 * The photo picker (action 200007): an album's photos after the camera cell, up to 9 picked
 * (shown in the strip below, last entry of the selection the "+" cell), the albums, OK and cancel.
 */
public class WeShopAlbumView extends LinearLayout {
	private final Handler uiHandler = new Handler();
	private final GridView grid, strip;
	private final TextView countView, limitView;
	private final Button albumsButton, cancelButton, okButton;
	/**
	 * Moves 12 px to the right and back. With CycleInterpolator(3) over 400 ms it swings three
	 * times.
	 */
	private final Animation shakeAnimation = new TranslateAnimation(0, 12, 0, 0);
	/**
	 * Grows from 40% to full size around the point at 12, 12 px, in 200 ms.
	 */
	private final Animation checkAnimation = new ScaleAnimation(0.4f, 1, 0.4f, 1, 12, 12);
	private BaseActivity activity;
	private AlbumItem currentAlbum;
	private ArrayList selectedPics;
	private AlbumGridAdapter pickerAdapter;
	private PhotoGridAdapter selectedAdapter;
	private AlbumActivityResultListener resultListener;
	private Dialog progressDialog;
	private String cameraPath;
	private int selectedCount;

	public WeShopAlbumView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LinearLayout bar = new LinearLayout(context);
		albumsButton = button(bar, R.string.album_title);
		countView = new TextView(context);
		// Weight 1 lets the count take all the bar's free width, which pushes the limit text and
		// the buttons to the right.
		bar.addView(countView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		limitView = new TextView(context);
		limitView.setText(R.string.album_limit);
		bar.addView(limitView);
		cancelButton = button(bar, R.string.cancel);
		okButton = button(bar, R.string.ok);
		addView(bar);
		grid = new GridView(context);
		grid.setNumColumns(4);
		// A height of 0 with weight 1 gives the grid whatever the strip's fixed 180 px leaves.
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		strip = new GridView(context);
		strip.setNumColumns(5);
		addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, 180));
		shakeAnimation.setInterpolator(new CycleInterpolator(3));
		shakeAnimation.setDuration(400);
		checkAnimation.setDuration(200);
	}

	private Button button(LinearLayout bar, int text) {
		Button button = new Button(getContext());
		button.setText(text);
		bar.addView(button);
		return button;
	}

	/** selectedPics: the picks so far and the "+" cell (made here when none is given). */
	public void init(BaseActivity activity, AlbumItem album, ArrayList selectedPics) {
		this.activity = activity;
		currentAlbum = album;
		if (selectedPics == null) {
			selectedPics = new ArrayList();
			AlbumPhoto add = new AlbumPhoto();
			// The only entry of type 3 is the "+" cell, which stays last in the list.
			add.type = 3;
			selectedPics.add(add);
		}
		this.selectedPics = selectedPics;
		// The "+" cell is not a pick, so the count is one less than the list size; 3 picks plus
		// "+" show 3/9.
		selectedCount = selectedPics.size() - 1;
		countView.setText(selectedCount + "/9");
		progressDialog = LoadingDialog.create(activity);
		pickerAdapter = new AlbumGridAdapter(this);
		grid.setAdapter(pickerAdapter);
		selectedAdapter = new PhotoGridAdapter(this);
		strip.setAdapter(selectedAdapter);
		// Must come after pickerAdapter is set, because refreshSelection notifies it.
		refreshSelection(this, album, selectedPics);
		albumsButton.setOnClickListener(new AlbumBackListener(this));
		cancelButton.setOnClickListener(new AlbumCancelListener(this));
		okButton.setOnClickListener(new AlbumConfirmListener(this));
		resultListener = new AlbumActivityResultListener(this);
		// Until this view leaves the window, the activity passes its results to this listener.
		activity.addActivityResultListener(resultListener);
		activity.updateTitle(album.name, null);
	}

	/** Another album's grid takes this one's place: only that one takes the camera's result. */
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		activity.removeActivityResultListener(resultListener);
	}

	public static BaseActivity getActivity(WeShopAlbumView v) {
		return v.activity;
	}

	public static ArrayList getSelectedPics(WeShopAlbumView v) {
		return v.selectedPics;
	}

	public static AlbumItem getCurrentAlbum(WeShopAlbumView v) {
		return v.currentAlbum;
	}

	public static void setCurrentAlbum(WeShopAlbumView v, AlbumItem album) {
		v.currentAlbum = album;
		// The grid is notified so it redraws for the new album.
		v.pickerAdapter.notifyDataSetChanged();
	}

	public static PhotoGridAdapter getSelectedAdapter(WeShopAlbumView v) {
		return v.selectedAdapter;
	}

	public static AlbumGridAdapter getPickerAdapter(WeShopAlbumView v) {
		return v.pickerAdapter;
	}

	public static TextView getCountView(WeShopAlbumView v) {
		return v.countView;
	}

	public static void updateSelectedCount(WeShopAlbumView v, int count) {
		// Only the number is stored here; the text is set through getCountView by the caller.
		v.selectedCount = count;
	}

	public static View getLimitView(WeShopAlbumView v) {
		return v.limitView;
	}

	public static Animation getShakeAnimation(WeShopAlbumView v) {
		return v.shakeAnimation;
	}

	public static Animation getCheckAnimation(WeShopAlbumView v) {
		return v.checkAnimation;
	}

	public static void setCameraPath(WeShopAlbumView v, String path) {
		v.cameraPath = path;
	}

	public static String getCameraPath(WeShopAlbumView v) {
		return v.cameraPath;
	}

	public static Dialog getProgressDialog(WeShopAlbumView v) {
		return v.progressDialog;
	}

	public static Handler getUiHandler(WeShopAlbumView v) {
		return v.uiHandler;
	}

	/** All of in, read into a buffer of size bytes to start with. */
	public static byte[] readStream(WeShopAlbumView v, InputStream in, int size) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream(size);
		byte[] buffer = new byte[8192];
		// Reads until a read returns 0 or -1. size only sets the first capacity, and the buffer
		// grows past it.
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		in.close();
		return out.toByteArray();
	}

	public static String getAlbumSource(WeShopAlbumView v) {
		return v.currentAlbum.bucketId;
	}

	/** The album of bucket source as the media store has it now. */
	public static AlbumItem loadAlbum(WeShopAlbumView v, String source) {
		ArrayList albums = AlbumItem.albums(v.activity, source);
		// When the query finds nothing, the album already shown is kept instead of returning null.
		return albums.size() > 0 ? (AlbumItem) albums.get(0) : v.currentAlbum;
	}

	/** Marks the photos of album that are picked. */
	public static void refreshSelection(WeShopAlbumView v, AlbumItem album, ArrayList selected) {
		// For each photo, its id is compared as a string with every pick's imageId. checked must
		// have as many entries as photoIds. Index 0 is always set false: a pick that matches the
		// id at index 0 still leaves that cell unchecked.
		for (int i = 0; i < album.photoIds.size(); i++) {
			boolean picked = false;
			for (int j = 0; j < selected.size(); j++)
				picked |= ((AlbumPhoto) selected.get(j)).imageId.equals("" + album.photoIds.get(i));
			album.checked.set(i, picked && i > 0);
		}
		v.pickerAdapter.notifyDataSetChanged();
	}
}
