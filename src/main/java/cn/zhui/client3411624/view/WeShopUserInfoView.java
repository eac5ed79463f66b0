/*
 * Builds the user centre from a UserInfoResponse. setUserInfo sets the name, attaches click
 * listeners for the order filters, settings and fixed entries, and adds one tappable TextView per
 * server group. It then shows or hides the header, posts the avatar load and starts an
 * OrderCountLoader thread. Helper classes reach the badge views, the loading view, uiHandler and
 * the stored response through the static accessors. showMessage and setAvatarPath hand their view
 * work to uiHandler, so they may be called off the UI thread.
 */
package cn.zhui.client3411624.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.OpenOptionListClickListener;
import unnamed.OrderCountLoader;
import unnamed.ProgressAnimationTask;
import unnamed.MessagesClickListener;
import unnamed.ShopGroup;
import unnamed.UserInfoActionListener;
import unnamed.UserInfoAvatarTask;
import unnamed.UserInfoFilterListener;
import unnamed.UserInfoGroupClickListener;
import unnamed.UserInfoResponse;
import unnamed.UserInfoResultListener;

/**
 * The user centre: avatar and name, the header notice, the order counters by state, the settings,
 * fixed entries (own personal centre 200009, coupons 271, addresses 210, messages 241) and the
 * server's groups of entries.
 */
public class WeShopUserInfoView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * setAvatarPath writes into this object, so later readers of getUserInfo see the new avatar
	 * path.
	 */
	private UserInfoResponse userInfo;
	// "1": the options list hides the account entry, "0": it shows it
	private String hideAccountFlag;
	/**
	 * Never read inside this class; helpers store and read it through setActionType and
	 * getActionType.
	 */
	private int actionType;
	/**
	 * Bound to the constructing thread; workers post UI changes through it.
	 */
	private Handler uiHandler = new Handler();
	private ImageView avatarView;
	private View headerLayout;
	/**
	 * refreshUserInfo shows it; showMessage hides it.
	 */
	private View loadingView;
	private TextView pendingPayView;
	private TextView pendingShipView;
	private TextView pendingReceiveView;
	private TextView pendingCommentView;
	private TextView refundView;

	/**
	 * Each view is found once by id; an id missing from the layout leaves its field null.
	 */
	public WeShopUserInfoView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_userinfo, this);
		avatarView = (ImageView) findViewById(R.id.uc_avatar);
		headerLayout = findViewById(R.id.uc_header_layout);
		loadingView = findViewById(R.id.uc_loading);
		pendingPayView = (TextView) findViewById(R.id.uc_badge_pay);
		pendingShipView = (TextView) findViewById(R.id.uc_badge_ship);
		pendingReceiveView = (TextView) findViewById(R.id.uc_badge_receive);
		pendingCommentView = (TextView) findViewById(R.id.uc_badge_comment);
		refundView = (TextView) findViewById(R.id.uc_badge_refund);
	}

	/**
	 * Call once, after construction. The numbers given to UserInfoActionListener are the
	 * ActionLauncher action types for the personal centre (200009), coupons (271) and receivers
	 * (210). Group entries use 16 px padding, since setPadding takes pixels.
	 */
	public void setUserInfo(BaseActivity activity, UserInfoResponse userInfo, String plusParams) {
		this.activity = activity;
		this.userInfo = userInfo;
		// A null becomes "", so getHideAccountFlag returns a string once this has run.
		hideAccountFlag = plusParams == null ? "" : plusParams;
		((TextView) findViewById(R.id.uc_name)).setText(userInfo.userName);
		findViewById(R.id.uc_order_pay).setOnClickListener(new FilterType3ClickListener(this));
		findViewById(R.id.uc_order_ship).setOnClickListener(new FilterType4ClickListener(this));
		findViewById(R.id.uc_order_receive).setOnClickListener(new FilterType5ClickListener(this));
		findViewById(R.id.uc_order_comment).setOnClickListener(new UserInfoFilterListener(this));
		findViewById(R.id.uc_order_refund).setOnClickListener(new FilterType8ClickListener(this));
		findViewById(R.id.uc_settings).setOnClickListener(new OpenOptionListClickListener(this));
		findViewById(R.id.uc_entry_home).setOnClickListener(new UserInfoActionListener(this, 200009));
		findViewById(R.id.uc_entry_coupon).setOnClickListener(new UserInfoActionListener(this, 271));
		findViewById(R.id.uc_entry_address).setOnClickListener(new UserInfoActionListener(this, 210));
		findViewById(R.id.uc_entry_message).setOnClickListener(new MessagesClickListener(this));
		LinearLayout groups = (LinearLayout) findViewById(R.id.uc_groups);
		for (int i = 0; i < userInfo.groups.size(); i++) {
			ShopGroup group = (ShopGroup) userInfo.groups.get(i);
			TextView entry = new TextView(activity);
			entry.setText(group.title);
			entry.setPadding(16, 16, 16, 16);
			entry.setOnClickListener(new UserInfoGroupClickListener(this, group));
			groups.addView(entry);
		}
		// With no header in the response, its layout is hidden and never animated.
		if (userInfo.header != null)
			showHeader(userInfo.header, userInfo.header.title);
		else
			headerLayout.setVisibility(GONE);
		activity.addActivityResultListener(new UserInfoResultListener(this));
		uiHandler.post(new UserInfoAvatarTask(this));
		// The counts load off the UI thread, while the avatar task runs on uiHandler.
		new Thread(new OrderCountLoader(this)).start();
	}

	/** Shows the header notice, sliding it in. */
	public void showHeader(UserInfoResponse.Header header, String title) {
		((TextView) findViewById(R.id.uc_header_title)).setText(title);
		int height = headerLayout.getHeight();
		headerLayout.scrollTo(0, height);
		new ProgressAnimationTask(this).execute(height, -10);
	}

	/**
	 * Shifts the header's content by deltaPx: a negative value moves it down into view. From a 100
	 * px offset, ten steps of -10 bring it back to 0.
	 */
	public static void applyAnimationStep(WeShopUserInfoView v, int deltaPx) {
		v.headerLayout.scrollBy(0, deltaPx);
	}

	public static BaseActivity getActivity(WeShopUserInfoView v) {
		return v.activity;
	}

	public static void setActionType(WeShopUserInfoView v, int value) {
		v.actionType = value;
	}

	public static int getActionType(WeShopUserInfoView v) {
		return v.actionType;
	}

	public static String getHideAccountFlag(WeShopUserInfoView v) {
		return v.hideAccountFlag;
	}

	public static Handler getUiHandler(WeShopUserInfoView v) {
		return v.uiHandler;
	}

	/** Called from a worker thread. */
	public static void showMessage(final WeShopUserInfoView v, final BaseActivity activity, final String message) {
		v.uiHandler.post(new Runnable() {
			public void run() {
				v.loadingView.setVisibility(GONE);
				new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message).setPositiveButton(R.string.ok, null)
						.show();
			}
		});
	}

	public static View getLoadingView(WeShopUserInfoView v) {
		return v.loadingView;
	}

	public static TextView getPendingPayView(WeShopUserInfoView v) {
		return v.pendingPayView;
	}

	public static TextView getPendingShipView(WeShopUserInfoView v) {
		return v.pendingShipView;
	}

	public static TextView getPendingReceiveView(WeShopUserInfoView v) {
		return v.pendingReceiveView;
	}

	public static TextView getPendingCommentView(WeShopUserInfoView v) {
		return v.pendingCommentView;
	}

	public static TextView getRefundView(WeShopUserInfoView v) {
		return v.refundView;
	}

	public static UserInfoResponse getUserInfo(WeShopUserInfoView v) {
		return v.userInfo;
	}

	public static ImageView getAvatarView(WeShopUserInfoView v) {
		return v.avatarView;
	}

	/** A new avatar after the profile was edited: keep it and show it. */
	public static void setAvatarPath(WeShopUserInfoView v, String path) {
		v.userInfo.avatarUrl = path;
		v.uiHandler.post(new UserInfoAvatarTask(v));
	}

	public static View getHeaderLayout(WeShopUserInfoView v) {
		return v.headerLayout;
	}

	/** Back from the order list: the counters again. */
	public static void refreshUserInfo(WeShopUserInfoView v) {
		v.loadingView.setVisibility(VISIBLE);
		new Thread(new OrderCountLoader(v)).start();
	}
}
