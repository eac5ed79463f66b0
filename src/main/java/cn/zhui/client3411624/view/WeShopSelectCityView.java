package cn.zhui.client3411624.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3411624.BaseActivity;
import unnamed.CityListAdapter;
import unnamed.CityListResponse;
import unnamed.CitySelectResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the area picker (action 200005): the areas chosen so far on top, then the areas of
 * this level; a pick opens the next level, the district ends the picking.
 */
public class WeShopSelectCityView extends LinearLayout {
	private final Handler handler = new Handler();
	private final ListView listView;
	private BaseActivity activity;
	private int level;
	private ArrayList preCities;
	private Dialog progressDialog;

	public WeShopSelectCityView(Context context) {
		super(context);
		listView = new ListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** extras: "cityListInfo" (CityListResponse), "level", "preCity" (the areas chosen above). */
	public void setup(BaseActivity activity, Bundle extras) {
		this.activity = activity;
		level = extras.getInt("level");
		preCities = extras.getParcelableArrayList("preCity");
		if (preCities == null)
			preCities = new ArrayList();
		progressDialog = LoadingDialog.create(activity);
		listView.setAdapter(new CityListAdapter(this, activity, ((CityListResponse) extras.getSerializable("cityListInfo")).list));
		activity.addActivityResultListener(new CitySelectResultListener(this));
	}

	/** Shows builder's dialog on the UI thread. */
	public static void showDialog(WeShopSelectCityView v, final AlertDialog.Builder builder) {
		v.handler.post(new Runnable() {
			public void run() {
				builder.show();
			}
		});
	}

	public static BaseActivity getActivity(WeShopSelectCityView v) {
		return v.activity;
	}

	public static int getLevel(WeShopSelectCityView v) {
		return v.level;
	}

	public static ArrayList getPreCities(WeShopSelectCityView v) {
		return v.preCities;
	}

	public static Dialog getProgressDialog(WeShopSelectCityView v) {
		return v.progressDialog;
	}
}
