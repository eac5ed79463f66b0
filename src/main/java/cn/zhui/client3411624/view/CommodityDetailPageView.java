/*
 * Shows a product page inside a ScrollView built from commodity_detail, starting from a page that
 * arrives already loaded. bindPage stores the page, takes over the host's refresh and load
 * callbacks, and posts DetailBindTask to fill the widgets on the UI thread. A reload goes through
 * loadDetail, which shows the loading dialog and runs DetailLoadTask on a new thread. A refused
 * load ends in showResult, which offers the answer's choices. The static setters keep the actions,
 * image URLs and gallery items that binding picks, so the click listeners can read them back; the
 * widget getters look each view up by id.
 */
package cn.zhui.client3411624.view;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.ActionItem;
import unnamed.ApiResponse;
import unnamed.ChoiceDialogListener;
import unnamed.DetailBindTask;
import unnamed.DetailLoadAction;
import unnamed.DetailLoadTask;
import unnamed.DetailPayload;
import unnamed.DetailRefreshAction;
import unnamed.ImageItem;
import unnamed.LoadingDialog;
import unnamed.PageData;

/**
 * A product's page (view type 2): pictures, texts, price, its buttons and rows, the gallery strip
 * and share. The page comes loaded; the host's refresh loads it again.
 */
public class CommodityDetailPageView extends ScrollView {
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * The page bound last; bindPage sets it and later loads replace it through setResponse.
	 */
	private PageData response;
	/**
	 * showResult clears it; other code sets it through setLoading.
	 */
	private boolean loading;
	private final Handler handler = new Handler();
	/**
	 * Created in bindPage, so loadDetail and showResult need bindPage to have run first.
	 */
	private LoadingDialog progressDialog;
	/**
	 * One Runnable is reused for every load; each loadDetail starts it on a new thread.
	 */
	private DetailLoadTask loadTask;
	private ActionItem primaryAction, extraAction, secondaryAction, bottomAction;
	private String[] imageUrls;
	private ArrayList<ImageItem> galleryItems;

	public CommodityDetailPageView(Context context) {
		super(context);
		// The layout is inflated in the constructor, so the widget getters work before bindPage,
		// but the other fields stay null until bindPage runs.
		inflate(context, R.layout.commodity_detail, this);
	}

	public void bindPage(BaseActivity activity, ActionItem item, PageData page) {
		this.activity = activity;
		actionItem = item;
		response = page;
		progressDialog = LoadingDialog.create(activity);
		loadTask = new DetailLoadTask(this);
		// These replace the host's callbacks, so the page bound last on an activity is the one
		// that answers them.
		activity.refreshCallback = new DetailLoadAction(this);
		activity.loadCallback = new DetailRefreshAction(this);
		// The first render uses the page passed in and makes no request.
		setUI(activity, page.detail.payload);
	}

	/** Binds payload on the UI thread. */
	public void setUI(Activity activity, DetailPayload payload) {
		// Posting lets setUI be called from the load thread; even on the UI thread, binding waits
		// for the handler's next turn.
		handler.post(new DetailBindTask(this, payload, activity));
	}

	/** A refused load: the answer's actions, retry (unless barred) and close. */
	public void showResult(BaseActivity activity, ApiResponse status) {
		// The load state and dialog are cleared before the choice dialog opens, so a retry chosen
		// from it starts from a clean state.
		loading = false;
		progressDialog.dismiss();
		CharSequence[] items = choices(activity, status);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(items, new ChoiceDialogListener(this, status, activity, items)).show();
	}

	/**
	 * Example: two actions with retry allowed give [a0, a1, retry, close]; with retry barred they
	 * give [a0, a1, close]; no actions and retry barred give [close] alone. Close is always the
	 * last entry.
	 */
	static CharSequence[] choices(Context context, ApiResponse status) {
		ArrayList labels = new ArrayList();
		for (int i = 0; i < status.actions.size(); i++)
			labels.add(((ActionItem) status.actions.get(i)).title);
		if (!status.retryDisabled)
			labels.add(context.getString(R.string.prompt_simple_retry));
		labels.add(context.getString(R.string.close_text));
		// Passing a zero-length array makes toArray allocate one of the right size and type.
		return (CharSequence[]) labels.toArray(new CharSequence[0]);
	}

	public static void loadDetail(CommodityDetailPageView v, BaseActivity activity) {
		// Call this on the UI thread, since it shows a dialog before handing the work to a new
		// thread.
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}

	public static BaseActivity getActivity(CommodityDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(CommodityDetailPageView v) {
		return v.actionItem;
	}

	public static PageData getResponse(CommodityDetailPageView v) {
		return v.response;
	}

	public static void setResponse(CommodityDetailPageView v, PageData page) {
		v.response = page;
	}

	public static boolean isLoading(CommodityDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(CommodityDetailPageView v, boolean value) {
		v.loading = value;
	}

	public static Handler getHandler(CommodityDetailPageView v) {
		return v.handler;
	}

	public static LoadingDialog getProgressDialog(CommodityDetailPageView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadTask(CommodityDetailPageView v) {
		return v.loadTask;
	}

	// what the binding stores, read back by the click listeners
	public static void setPrimaryAction(CommodityDetailPageView v, ActionItem action) {
		v.primaryAction = action;
	}

	public static ActionItem getPrimaryAction(CommodityDetailPageView v) {
		return v.primaryAction;
	}

	public static void setExtraAction(CommodityDetailPageView v, ActionItem action) {
		v.extraAction = action;
	}

	public static ActionItem getExtraAction(CommodityDetailPageView v) {
		return v.extraAction;
	}

	public static void setImageUrls(CommodityDetailPageView v, String[] urls) {
		v.imageUrls = urls;
	}

	public static String[] getImageUrls(CommodityDetailPageView v) {
		return v.imageUrls;
	}

	public static void setSecondaryAction(CommodityDetailPageView v, ActionItem action) {
		v.secondaryAction = action;
	}

	public static ActionItem getSecondaryAction(CommodityDetailPageView v) {
		return v.secondaryAction;
	}

	public static void setBottomAction(CommodityDetailPageView v, ActionItem action) {
		v.bottomAction = action;
	}

	public static ActionItem getBottomAction(CommodityDetailPageView v) {
		return v.bottomAction;
	}

	public static void setGalleryItems(CommodityDetailPageView v, ArrayList<ImageItem> items) {
		v.galleryItems = items;
	}

	public static ArrayList<ImageItem> getGalleryItems(CommodityDetailPageView v) {
		return v.galleryItems;
	}

	// the widgets
	public static ImageView getMainImageView(CommodityDetailPageView v) {
		// The view tree is searched on every call and nothing is cached; findViewById returns null
		// if the layout has no such id.
		return (ImageView) v.findViewById(R.id.cd_image);
	}

	public static TextView getTitleView(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cd_title);
	}

	public static TextView getSubtitleView(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cd_subtitle);
	}

	public static TextView getPriceView(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cd_price);
	}

	public static TextView getOriginalPriceView(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cd_original_price);
	}

	public static TextView getPromoView(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cd_promo);
	}

	public static TextView getStockView(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cd_stock);
	}

	public static TextView getBrandView(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cd_brand);
	}

	public static View getPrimaryButton(CommodityDetailPageView v) {
		return v.findViewById(R.id.cd_primary);
	}

	public static TextView getPrimaryText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cd_primary_text);
	}

	public static View getSecondaryButton(CommodityDetailPageView v) {
		return v.findViewById(R.id.cd_secondary);
	}

	public static TextView getSecondaryText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cd_secondary_text);
	}

	public static View getExtraLayout(CommodityDetailPageView v) {
		return v.findViewById(R.id.cd_extra);
	}

	public static TextView getExtraTitle(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cd_extra_title);
	}

	public static TextView getExtraSubtitle(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cd_extra_subtitle);
	}

	public static TextView getExtraDetail(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cd_extra_detail);
	}

	public static View getBottomLayout(CommodityDetailPageView v) {
		return v.findViewById(R.id.cd_bottom);
	}

	public static ImageView getBottomImageView(CommodityDetailPageView v) {
		return (ImageView) v.findViewById(R.id.cd_bottom_image);
	}

	public static TextView getBottomText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cd_bottom_text);
	}

	public static ImageView getBottomImage(CommodityDetailPageView v) {
		return (ImageView) v.findViewById(R.id.cd_bottom_icon);
	}

	public static View getBottomButton(CommodityDetailPageView v) {
		return v.findViewById(R.id.cd_bottom_button);
	}

	public static View getGalleryLayout(CommodityDetailPageView v) {
		return v.findViewById(R.id.cd_gallery_layout);
	}

	public static AdapterView getGallery(CommodityDetailPageView v) {
		// Returned as a plain AdapterView, so callers set the adapter without relying on a
		// concrete widget class.
		return (AdapterView) v.findViewById(R.id.cd_gallery);
	}

	public static ImageView getShareButton(CommodityDetailPageView v) {
		return (ImageView) v.findViewById(R.id.cd_share);
	}
}
