/*
 * Builds a review form from its layout and wires a text watcher, a picture-pick listener, a submit
 * listener, an activity-result listener and the activity's refresh callback, each of which
 * receives this view. Those helpers reach the view's state through the static accessors: the
 * picked-picture list seeded with one entry of type 3, the album list that refresh rebuilds from
 * the media store, and the uploaded-picture list that isContentValid checks. The constructor only
 * calls super, so setup must run before any accessor that reads the activity or the layout's
 * views.
 */
package cn.zhui.client3411624.view;

import java.util.ArrayList;
import java.util.HashMap;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.ActionItem;
import unnamed.AlbumItem;
import unnamed.AlbumPhoto;
import unnamed.CharCountWatcher;
import unnamed.EvaluationDialogDismissListener;
import unnamed.EvaluationImageAdapter;
import unnamed.EvaluationPicsResultListener;
import unnamed.PickPicClickListener;
import unnamed.SubmitClickListener;
import unnamed.WeShopEvaluationRefreshCallback;

/**
 * Writing a review: up to 140 characters and pictures picked from the device's albums, each
 * uploaded as soon as it is picked. Its action's commentMode posts it as a product review (result
 * 222); otherwise it rates the order its action param names (result 60235).
 */
public class WeShopEvaluationView extends RelativeLayout {
	/**
	 * Null until setup; refresh, getImagePath and getInputManager dereference it.
	 */
	private BaseActivity activity;
	private ActionItem item;
	private final Handler handler = new Handler();
	/**
	 * Not assigned in this class except through setPicAdapter, so it is null until a helper stores
	 * an adapter there.
	 */
	private EvaluationImageAdapter imageAdapter;
	// the picked pictures; the last is the "+" cell
	private ArrayList selectedPics = new ArrayList();
	/**
	 * Replaced rather than cleared by refresh, so a reference taken earlier through getCoverList
	 * keeps the old albums.
	 */
	private ArrayList coverList = new ArrayList();
	/**
	 * Final and only changed by holders of getUploadedPics; any entry here makes isContentValid
	 * true even with no text.
	 */
	private final ArrayList uploadedPics = new ArrayList();

	public WeShopEvaluationView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		inflate(activity, R.layout.weshop_evaluation, this);
		AlbumPhoto add = new AlbumPhoto();
		add.type = 3;
		selectedPics.add(add);
		// Each "#" in remain_chars becomes 140, the full allowance, since the box starts empty.
		getRemainText(this).setText(activity.getString(R.string.remain_chars).replace("#", "140"));
		getContentEdit(this).addTextChangedListener(new CharCountWatcher(this));
		findViewById(R.id.wse_pick).setOnClickListener(new PickPicClickListener(this));
		findViewById(R.id.wse_submit).setOnClickListener(new SubmitClickListener(this, item));
		activity.addActivityResultListener(new EvaluationPicsResultListener(this));
		// Overwrites any refresh callback an earlier view set on the activity.
		activity.refreshCallback = new WeShopEvaluationRefreshCallback(this);
		// Called here so coverList already holds the albums before the pick button can be tapped.
		refresh(this, item);
	}

	/** Reads the device's photo albums again. */
	public static void refresh(WeShopEvaluationView v, ActionItem item) {
		// A fresh list on every call keeps albums from an earlier read from appearing twice.
		v.coverList = new ArrayList();
		// Groups rows by bucket display name only, so two folders with the same display name
		// become one album.
		HashMap byName = new HashMap();
		Cursor cursor = v.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null, null);
		// A null cursor leaves coverList empty instead of throwing.
		while (cursor != null && cursor.moveToNext()) {
			// For rows (5, "Camera"), (9, "Camera"), (7, "Shots") this yields Camera with ids 5
			// and 9, then Shots with 7, in first-seen order.
			AlbumItem album = (AlbumItem) byName.get(cursor.getString(1));
			if (album == null) {
				album = new AlbumItem(cursor.getString(1));
				byName.put(album.name, album);
				v.coverList.add(album);
			}
			album.photoIds.add(cursor.getInt(0));
			// checked runs parallel to photoIds, index for index, and every photo starts
			// unchecked.
			album.checked.add(false);
		}
		if (cursor != null)
			cursor.close();
	}

	/** The file of the device photo imageId. */
	public static String getImagePath(WeShopEvaluationView v, String imageId) {
		Cursor cursor = v.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, MediaStore.Images.Media._ID + "=?", new String[] { imageId }, null);
		// Null when the cursor is null or no row has that id.
		String path = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
		if (cursor != null)
			cursor.close();
		return path;
	}

	public static void showMessage(WeShopEvaluationView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new EvaluationDialogDismissListener(v)).show();
	}

	/** Some text, or a picture uploaded. */
	public static boolean isContentValid(WeShopEvaluationView v) {
		// Trimming keeps whitespace-only text from counting as content.
		return getContentEdit(v).getText().toString().trim().length() > 0 || v.uploadedPics.size() > 0;
	}

	public static BaseActivity getActivity(WeShopEvaluationView v) {
		return v.activity;
	}

	public static Handler getUiHandler(WeShopEvaluationView v) {
		return v.handler;
	}

	public static ActionItem getDataSource(WeShopEvaluationView v) {
		return v.item;
	}

	/** The order (or product) the review is of, as a query ("DetailID=<id>"). */
	public static String getOrderParams(WeShopEvaluationView v) {
		return v.item.actionParam;
	}

	public static EvaluationImageAdapter imageAdapter(WeShopEvaluationView v) {
		return v.imageAdapter;
	}

	public static void setPicAdapter(WeShopEvaluationView v, EvaluationImageAdapter adapter) {
		v.imageAdapter = adapter;
	}

	public static ArrayList getSelectedPics(WeShopEvaluationView v) {
		return v.selectedPics;
	}

	public static void setSelectedPics(WeShopEvaluationView v, ArrayList pics) {
		v.selectedPics = pics;
	}

	public static ArrayList getCoverList(WeShopEvaluationView v) {
		return v.coverList;
	}

	public static ArrayList getUploadedPics(WeShopEvaluationView v) {
		return v.uploadedPics;
	}

	public static View getPicPlaceholder(WeShopEvaluationView v) {
		return v.findViewById(R.id.wse_pick);
	}

	public static GridView getPicGrid(WeShopEvaluationView v) {
		return (GridView) v.findViewById(R.id.wse_grid);
	}

	public static View getBottomLayout(WeShopEvaluationView v) {
		return v.findViewById(R.id.wse_bottom);
	}

	public static EditText getContentEdit(WeShopEvaluationView v) {
		return (EditText) v.findViewById(R.id.wse_content);
	}

	public static InputMethodManager getInputManager(WeShopEvaluationView v) {
		// Looked up from the activity on every call rather than cached.
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static TextView getRemainText(WeShopEvaluationView v) {
		return (TextView) v.findViewById(R.id.wse_remain);
	}
}
