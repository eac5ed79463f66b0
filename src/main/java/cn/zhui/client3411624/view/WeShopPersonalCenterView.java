/*
 * Shows a user's profile page and handles following and reloading. setData fills the header and
 * entry list from a HomePageResult and keeps the user, the follow flag and the fan count to show
 * after following in State. It also registers the view as the activity's refreshCallback and posts
 * a PersonalCenterHideTask. While the user is not followed, the follow button starts a
 * PersonalCenterLoadTask on a new thread. onRefresh posts a PersonalCenterRefreshTask when
 * needRefresh is set, and refresh fetches the page again off the UI thread and reruns setData on
 * the handler's thread.
 */
package cn.zhui.client3411624.view;

import org.json.JSONObject;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.Callback;
import unnamed.HomePageResult;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterLoadTask;
import unnamed.PersonalCenterAdapter;
import unnamed.PersonalCenterRefreshTask;

/**
 * A user's personal centre: name, fans, a follow button and the entries. An entry opened marks
 * the page to be loaded again when the user comes back.
 */
public class WeShopPersonalCenterView extends LinearLayout implements Callback, View.OnClickListener {
	private BaseActivity activity;
	private ActionItem item;
	private State state;
	private Handler handler = new Handler();
	/**
	 * Set through setNeedRefresh; refresh clears it before loading, so one return to the page
	 * causes one reload.
	 */
	private boolean needRefresh;
	private View loadingView;
	private TextView fansView;
	private TextView followButton;

	/** The user shown, whether the viewer follows, the fans once followed, and the follow record. */
	public static class State {
		public HomePageResult.User user;
		public boolean followed;
		public int fansAfterFollow;
		public JSONObject followRecord;
	}

	public WeShopPersonalCenterView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_personal_center, this);
		loadingView = findViewById(R.id.pc_loading);
		fansView = (TextView) findViewById(R.id.pc_balance);
		followButton = (TextView) findViewById(R.id.pc_status);
		followButton.setOnClickListener(this);
	}

	public void setData(BaseActivity activity, ActionItem item, HomePageResult result) {
		this.activity = activity;
		this.item = item;
		state = new State();
		state.user = result.user;
		state.followed = result.followed;
		// The count to show once this viewer follows, so 12 fans now gives 13.
		state.fansAfterFollow = result.fans + 1;
		((TextView) findViewById(R.id.pc_name)).setText(result.user.name);
		fansView.setText(activity.getString(R.string.pc_fans_label) + " " + result.fans);
		followButton.setText(result.followed ? R.string.pc_followed : R.string.pc_follow);
		((ListView) findViewById(R.id.pc_list)).setAdapter(new PersonalCenterAdapter(activity, this, result.items));
		// From now on the activity calls this view's onRefresh.
		activity.refreshCallback = this;
		// Posted, so it runs on the handler's thread after setData has returned.
		handler.post(new PersonalCenterHideTask(this));
	}

	/** The follow button. */
	public void onClick(View v) {
		// A user already followed cannot be followed again from here, so the click is ignored.
		if (!state.followed)
			new Thread(new PersonalCenterLoadTask(this)).start();
	}

	/** Back on the page. */
	public void onRefresh() {
		if (needRefresh)
			handler.post(new PersonalCenterRefreshTask(this));
	}

	public static View getLoadingView(WeShopPersonalCenterView v) {
		return v.loadingView;
	}

	public static BaseActivity getHostActivity(WeShopPersonalCenterView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopPersonalCenterView v) {
		return v.handler;
	}

	public static State getState(WeShopPersonalCenterView v) {
		return v.state;
	}

	public static TextView getFansView(WeShopPersonalCenterView v) {
		return v.fansView;
	}

	public static TextView getFollowButton(WeShopPersonalCenterView v) {
		return v.followButton;
	}

	public static void setNeedRefresh(WeShopPersonalCenterView v, boolean value) {
		v.needRefresh = value;
	}

	/** Loads the page again. */
	public static void refresh(final WeShopPersonalCenterView v) {
		v.needRefresh = false;
		// Changed on the calling thread before the load starts, so refresh must be called on the
		// UI thread.
		v.loadingView.setVisibility(VISIBLE);
		new Thread(new Runnable() {
			public void run() {
				try {
					// Runs on the new thread and asks for the page of this item's actionParam,
					// with the arguments 1 and 20.
					final HomePageResult result = ApiClient.getHomePage(v.activity, v.item.actionParam, 1, 20);
					// When the status is not a success, nothing is redrawn.
					if (result.status.success)
						v.handler.post(new Runnable() {
							public void run() {
								// setData touches views, so it runs on the handler's thread; it
								// also builds a new State.
								v.setData(v.activity, v.item, result);
							}
						});
				} catch (Exception e) {
					// Errors are only logged, and the page keeps what it already shows.
					ApiClient.logError("ZhuiDebug", "personal centre", e);
				}
			}
		}).start();
	}
}
