/*
 * Builds a shop product's detail page. setup inflates the layout, inserts a comment list sized to
 * all its rows, gives each control its listener and starts a WeShopDetailLoader, which also
 * becomes the activity's refresh callback. bind then fills the page from a DetailPageData: it
 * swaps the cover for the header, rebuilds both spec rows, resets the chosen spec and SKU, prices
 * the current quantity and restarts the picture slider. The state that listeners and tasks need
 * lives in fields reached through static accessors that take the view as their argument. These
 * include the spec indexes, SKU, panel offset, slide direction and reply target.
 */
package cn.zhui.client3411624.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.MyBorderTextView;
import cn.zhui.client3411624.component.MyRange;
import cn.zhui.client3411624.component.SlideGallery;
import unnamed.RequestClickListener;
import unnamed.ShowFilteredClickListener;
import unnamed.ActionItem;
import unnamed.DetailPictureClickListener;
import unnamed.ApiClient;
import unnamed.AutoSlideRunnable;
import unnamed.CollectRequestRunnable;
import unnamed.CommentListAdapter;
import unnamed.CommentSendClickListener;
import unnamed.CoverImageTask;
import unnamed.DetailActionListener;
import unnamed.DetailPageData;
import unnamed.DetailTab1ClickListener;
import unnamed.DetailTab2ClickListener;
import unnamed.DetailTask;
import unnamed.DetailDialogDismissListener;
import unnamed.ExpandClickListener;
import unnamed.AddToCartClickListener;
import unnamed.FirstNavClickListener;
import unnamed.ImageGridAdapter;
import unnamed.DetailPictureAdapter;
import unnamed.ImageUtils;
import unnamed.CancelCollectRequestRunnable;
import unnamed.LoadingDialog;
import unnamed.NavItem;
import unnamed.SellerLinkIconClickListener;
import unnamed.SellerLinkClickListener;
import unnamed.OpenPicturesClickListener;
import unnamed.PageTouchListener;
import unnamed.ProfileByHpUidClickListener;
import unnamed.ProfileByUserIdClickListener;
import unnamed.SecondItemClickListener;
import unnamed.DetailShareClickListener;
import unnamed.ShopIdClickListener;
import unnamed.SingleSpecSelectListener;
import unnamed.MultiSpecSelectListener;
import unnamed.TabClickListener;
import unnamed.ThirdItemClickListener;
import unnamed.WeShopDetailLoader;

/**
 * A shop product's page: its cover while it loads, then its pictures (stepping by themselves),
 * price, favourite and share, seller, three nav entries and three tabs (comments with a box to
 * write one, description, buyers); at the bottom the cart, the orders and a panel that slides up
 * to pick specs and a quantity before adding to the cart or buying. Made without setup it is the
 * product's picture page.
 */
public class WeShopDetailPageView extends RelativeLayout implements View.OnClickListener, MyRange.OnValueChangeListener {
	private BaseActivity activity;
	private DetailPageData pageData;
	private final Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private CoverImageTask imageLoadTask;
	private DetailTask detailTask;
	/**
	 * At most one slider thread is kept. bind interrupts the old one before starting another, and
	 * onDetachedFromWindow interrupts it too.
	 */
	private Thread slideThread;
	private boolean slidingBackward;
	private boolean manualScroll;
	/**
	 * The spec panel starts collapsed.
	 */
	private boolean remarkCollapsed = true;
	private boolean animating;
	// how far the spec panel has slid up
	private int remarkOffset;
	/**
	 * Empty until bind, so loops over either array do nothing before the product has loaded.
	 */
	private MyBorderTextView[] firstSpecViews = new MyBorderTextView[0];
	private MyBorderTextView[] secondSpecViews = new MyBorderTextView[0];
	/**
	 * -1 means no value is chosen; bind resets both indexes to -1.
	 */
	private int firstSpecIndex = -1;
	private int secondSpecIndex = -1;
	/**
	 * onValueChanged multiplies this by the quantity to show the price.
	 */
	private double unitPrice;
	/**
	 * -1 means no SKU is chosen yet; bind resets it.
	 */
	private long skuId = -1;
	private String replyPrefix;
	private long replyUserId;
	private long replyCommentId;
	private CommentListAdapter commentAdapter;
	private ListView commentList;

	public WeShopDetailPageView(Context context) {
		super(context);
	}

	/** The page of item (actionParam "&ItemID=<id>", iconUrl its cover): loads it. */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		inflate(activity, R.layout.weshop_detail, this);
		setId(R.id.weshop_detail);
		progressDialog = LoadingDialog.create(activity);
		// every comment row shows, inside the page's scroll
		commentList = new ListView(activity) {
			protected void onMeasure(int widthSpec, int heightSpec) {
				// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, since its
				// top two bits hold the mode. Under AT_MOST the ListView measures every row, so it
				// grows to their total height inside the page's scroll instead of showing about
				// one row.
				super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
			}
		};
		((LinearLayout) findViewById(R.id.wsd_comments)).addView(commentList, 0);
		findViewById(R.id.wsd_arrow).setOnClickListener(new ExpandClickListener(this));
		findViewById(R.id.wsd_add_cart).setOnClickListener(new AddToCartClickListener(this));
		findViewById(R.id.wsd_buy).setOnClickListener(new DetailActionListener(this));
		findViewById(R.id.wsd_cart).setOnClickListener(new RequestClickListener(this));
		findViewById(R.id.wsd_orders).setOnClickListener(new ShowFilteredClickListener(this));
		// The favourite button is the only view that uses this class's own onClick.
		findViewById(R.id.wsd_favorite).setOnClickListener(this);
		findViewById(R.id.wsd_share).setOnClickListener(new DetailShareClickListener(this));
		findViewById(R.id.wsd_pictures).setOnClickListener(new OpenPicturesClickListener(this));
		findViewById(R.id.wsd_seller_avatar).setOnClickListener(new ProfileByUserIdClickListener(this));
		findViewById(R.id.wsd_seller_name).setOnClickListener(new ProfileByHpUidClickListener(this));
		findViewById(R.id.wsd_shop).setOnClickListener(new ShopIdClickListener(this));
		findViewById(R.id.wsd_seller_link).setOnClickListener(new SellerLinkClickListener(this));
		findViewById(R.id.wsd_seller_link_icon).setOnClickListener(new SellerLinkIconClickListener(this));
		findViewById(R.id.wsd_nav1).setOnClickListener(new FirstNavClickListener(this));
		findViewById(R.id.wsd_nav2).setOnClickListener(new SecondItemClickListener(this));
		findViewById(R.id.wsd_nav3).setOnClickListener(new ThirdItemClickListener(this));
		findViewById(R.id.wsd_tab0).setOnClickListener(new TabClickListener(this));
		findViewById(R.id.wsd_tab1).setOnClickListener(new DetailTab1ClickListener(this));
		findViewById(R.id.wsd_tab2).setOnClickListener(new DetailTab2ClickListener(this));
		findViewById(R.id.wsd_comment_send).setOnClickListener(new CommentSendClickListener(this));
		getGallery(this).setOnItemClickListener(new DetailPictureClickListener(this));
		// Every quantity change reaches onValueChanged, which reprices the page.
		quantityPicker(this).setOnValueChangeListener(this);
		activity.addPageTouchListener(new PageTouchListener(this));
		// Until bind, the page data holds only the cover URL.
		pageData = new DetailPageData(item.iconUrl);
		WeShopDetailLoader loader = new WeShopDetailLoader(this, pageData);
		// Making the loader the activity's refresh callback means a refresh of the activity
		// reloads through this same loader.
		activity.refreshCallback = loader;
		loader.onRefresh();
	}

	/** Shows the loaded product. */
	public void bind(DetailPageData data) {
		pageData = data;
		activity.updateTitle(data.title, null);
		findViewById(R.id.wsd_cover).setVisibility(GONE);
		findViewById(R.id.wsd_header).setVisibility(VISIBLE);
		getGallery(this).setAdapter(new DetailPictureAdapter(this, data.product.pictures));
		// The old indexes and SKU may not fit the spec arrays rebuilt below, so they are cleared
		// first.
		firstSpecIndex = -1;
		secondSpecIndex = -1;
		skuId = -1;
		// The price must parse as a number, for example "12.50"; any other text throws
		// NumberFormatException.
		unitPrice = Double.parseDouble(data.product.priceInfo.price);
		// This reprices the quantity currently shown, for example 12.50 × 3 gives currency +
		// "37.50".
		onValueChanged(quantityPicker(this).getValue());
		firstSpecViews = specViews(R.id.wsd_spec1, data.product.firstSpecValues, new MultiSpecSelectListener(this));
		secondSpecViews = specViews(R.id.wsd_spec2, data.product.secondSpecValues, new SingleSpecSelectListener(this));
		// The count badge is hidden while the cart count is 0.
		cartCountText(this).setVisibility(MyApplication.cartCount > 0 ? VISIBLE : GONE);
		cartCountText(this).setText(MyApplication.cartCount + "");
		favoriteButton(this).setText(data.favoriteInfo.favorited ? R.string.cancel_favor : R.string.add_favor);
		((TextView) findViewById(R.id.wsd_seller_name)).setText(data.userInfo.name);
		((TextView) findViewById(R.id.wsd_seller_link)).setText(data.userInfo.link.title);
		// The same side length is used both as the size requested in the image URL and as the
		// loader's target width and height.
		int side = ImageUtils.dpToPx(activity, 40);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, data.userInfo.avatarUrl, side, side),
				(ImageView) findViewById(R.id.wsd_seller_avatar), activity.defaultImage, side, side, null, 0);
		// Only the first three nav items are shown. With two items, nav1 and nav2 get their titles
		// and nav3 is hidden.
		int[] navIds = { R.id.wsd_nav1, R.id.wsd_nav2, R.id.wsd_nav3 };
		for (int i = 0; i < navIds.length; i++) {
			findViewById(navIds[i]).setVisibility(i < data.navItems.size() ? VISIBLE : GONE);
			if (i < data.navItems.size())
				((TextView) findViewById(navIds[i])).setText(((NavItem) data.navItems.get(i)).title);
		}
		((TextView) findViewById(R.id.wsd_description)).setText(data.description);
		((GridView) findViewById(R.id.wsd_buyers)).setAdapter(new ImageGridAdapter(this, data.buyers));
		commentAdapter = new CommentListAdapter(this, data.comments.items);
		commentList.setAdapter(commentAdapter);
		// The empty layout and its text are the same wsd_empty view, so one lookup gets the
		// visibility and the other the message.
		boolean none = data.comments.items.size() == 0;
		commentList.setVisibility(none ? GONE : VISIBLE);
		getEmptyLayout(this).setVisibility(none ? VISIBLE : GONE);
		getEmptyTextView(this).setText(R.string.detail_no_comment);
		// Each bind returns the page to the comments tab.
		setTab(0);
		// The old slider is stopped and the field cleared, so a product with one picture is left
		// with no slider thread.
		if (slideThread != null)
			slideThread.interrupt();
		slideThread = null;
		if (data.product.pictures.size() > 1) {
			slideThread = new Thread(new AutoSlideRunnable(this));
			slideThread.start();
		}
	}

	/**
	 * Clears the row and adds one bordered text per value, and each value must be a String. The
	 * array's index matches the value's index, which is what the spec index fields refer to.
	 */
	private MyBorderTextView[] specViews(int rowId, ArrayList values, View.OnClickListener listener) {
		LinearLayout row = (LinearLayout) findViewById(rowId);
		row.removeAllViews();
		MyBorderTextView[] views = new MyBorderTextView[values.size()];
		for (int i = 0; i < views.length; i++) {
			views[i] = new MyBorderTextView(activity);
			views[i].setText((String) values.get(i));
			views[i].setOnClickListener(listener);
			row.addView(views[i]);
		}
		return views;
	}

	/** The product's picture page: its detail pictures one under another. */
	public void showPictures(BaseActivity activity, ArrayList pictures) {
		// No layout is inflated here, so the accessors that look up wsd_ ids find nothing on a
		// view made this way.
		this.activity = activity;
		ListView list = new ListView(activity);
		list.setAdapter(new DetailPictureAdapter(this, pictures));
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Tab 0 comments, 1 description, 2 buyers. */
	public void setTab(int tab) {
		// Any other tab number hides all three sections.
		findViewById(R.id.wsd_comments).setVisibility(tab == 0 ? VISIBLE : GONE);
		findViewById(R.id.wsd_description).setVisibility(tab == 1 ? VISIBLE : GONE);
		findViewById(R.id.wsd_buyers).setVisibility(tab == 2 ? VISIBLE : GONE);
	}

	/** The favourite button: adds the product to one's favourites, or removes it. */
	public void onClick(View view) {
		// Nothing happens without a login. The favourited flag decides whether the cancel or the
		// collect request runs, and the cast gives the conditional a single Runnable type.
		if (ImageUtils.checkLogin(activity))
			new Thread(pageData.favoriteInfo.favorited ? (Runnable) new CancelCollectRequestRunnable(this) : new CollectRequestRunnable(this))
					.start();
	}

	/** The price follows the quantity. */
	public void onValueChanged(int value) {
		// Formatted to two decimals in the default locale; a unit price of 9.9 with a quantity of
		// 2 gives currency + "19.80".
		priceText(this).setText(pageData.product.priceInfo.currency + String.format("%.2f", unitPrice * value));
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// This stops the auto-slide once the page leaves the window.
		if (slideThread != null)
			slideThread.interrupt();
	}

	public static void showMessage(WeShopDetailPageView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new DetailDialogDismissListener(v)).show();
	}

	public static BaseActivity getActivity(WeShopDetailPageView v) {
		return v.activity;
	}

	public static DetailPageData pageData(WeShopDetailPageView v) {
		return v.pageData;
	}

	public static Handler handler(WeShopDetailPageView v) {
		return v.handler;
	}

	public static View getHeaderView(WeShopDetailPageView v) {
		return v.findViewById(R.id.wsd_header);
	}

	public static LoadingDialog progressDialog(WeShopDetailPageView v) {
		return v.progressDialog;
	}

	public static ImageView getCoverView(WeShopDetailPageView v) {
		return (ImageView) v.findViewById(R.id.wsd_cover);
	}

	public static void setImageLoadTask(WeShopDetailPageView v, CoverImageTask task) {
		v.imageLoadTask = task;
	}

	public static CoverImageTask getImageLoadTask(WeShopDetailPageView v) {
		return v.imageLoadTask;
	}

	public static void setDetailTask(WeShopDetailPageView v, DetailTask task) {
		v.detailTask = task;
	}

	public static DetailTask getDetailTask(WeShopDetailPageView v) {
		return v.detailTask;
	}

	public static SlideGallery getGallery(WeShopDetailPageView v) {
		return (SlideGallery) v.findViewById(R.id.wsd_gallery);
	}

	public static boolean hasSeveralPictures(WeShopDetailPageView v) {
		// This is the same test bind uses to decide whether to start the slider.
		return v.pageData.product.pictures.size() > 1;
	}

	public static boolean isSlidingBackward(WeShopDetailPageView v) {
		return v.slidingBackward;
	}

	public static void setSlidingBackward(WeShopDetailPageView v, boolean value) {
		v.slidingBackward = value;
	}

	public static void setManualScroll(WeShopDetailPageView v, boolean value) {
		v.manualScroll = value;
	}

	// the spec panel
	public static View getRemarkContainer(WeShopDetailPageView v) {
		return v.findViewById(R.id.wsd_panel);
	}

	public static View getExpandArrow(WeShopDetailPageView v) {
		return v.findViewById(R.id.wsd_arrow);
	}

	public static boolean isRemarkCollapsed(WeShopDetailPageView v) {
		return v.remarkCollapsed;
	}

	public static void setRemarkCollapsed(WeShopDetailPageView v, boolean value) {
		v.remarkCollapsed = value;
	}

	public static boolean isAnimating(WeShopDetailPageView v) {
		return v.animating;
	}

	public static void setAnimating(WeShopDetailPageView v, boolean value) {
		v.animating = value;
	}

	/** Slides the panel up by px (down when negative). */
	public static void moveRemarkBy(WeShopDetailPageView v, int px) {
		// The offset accumulates across calls. With a 300 px panel, an offset of 0 scrolls to y =
		// -300, which pushes the content fully below; after moving by 300 it scrolls to y = 0 and
		// the panel is fully shown.
		v.remarkOffset += px;
		View panel = getRemarkContainer(v);
		panel.scrollTo(0, v.remarkOffset - panel.getHeight());
	}

	public static MyBorderTextView[] firstSpecViews(WeShopDetailPageView v) {
		return v.firstSpecViews;
	}

	public static MyBorderTextView[] secondSpecViews(WeShopDetailPageView v) {
		return v.secondSpecViews;
	}

	public static int firstSpecIndex(WeShopDetailPageView v) {
		return v.firstSpecIndex;
	}

	public static void setFirstSpecIndex(WeShopDetailPageView v, int index) {
		v.firstSpecIndex = index;
	}

	public static int secondSpecIndex(WeShopDetailPageView v) {
		return v.secondSpecIndex;
	}

	public static void setSecondSpecIndex(WeShopDetailPageView v, int index) {
		v.secondSpecIndex = index;
	}

	/** Second-spec options without a SKU for the chosen first spec are disabled. */
	public static void updateSecondSpecState(WeShopDetailPageView v) {
		// skus is a flat table with first-spec rows. With 3 second values and first index 1, the
		// entries checked are skus[3] to skus[5]. A first spec must be chosen before this runs.
		for (int i = 0; i < v.secondSpecViews.length; i++)
			v.secondSpecViews[i].setEnabled(v.pageData.product.skus[v.firstSpecIndex * v.secondSpecViews.length + i] != null);
	}

	public static TextView stockText(WeShopDetailPageView v) {
		return (TextView) v.findViewById(R.id.wsd_stock);
	}

	public static TextView priceText(WeShopDetailPageView v) {
		return (TextView) v.findViewById(R.id.wsd_price);
	}

	public static double unitPrice(WeShopDetailPageView v) {
		return v.unitPrice;
	}

	public static void setUnitPrice(WeShopDetailPageView v, double price) {
		v.unitPrice = price;
	}

	public static MyRange quantityPicker(WeShopDetailPageView v) {
		return (MyRange) v.findViewById(R.id.wsd_quantity);
	}

	public static long skuId(WeShopDetailPageView v) {
		return v.skuId;
	}

	public static void setSkuId(WeShopDetailPageView v, long id) {
		v.skuId = id;
	}

	public static long itemId(WeShopDetailPageView v) {
		// Before bind, this reads the cover-only page data built in setup.
		return v.pageData.itemId;
	}

	public static ActionItem getBuyActionItem(WeShopDetailPageView v) {
		return v.pageData.buyAction;
	}

	public static TextView cartCountText(WeShopDetailPageView v) {
		return (TextView) v.findViewById(R.id.wsd_cart_count);
	}

	public static TextView favoriteButton(WeShopDetailPageView v) {
		return (TextView) v.findViewById(R.id.wsd_favorite);
	}

	// the comments tab
	public static EditText getCommentInput(WeShopDetailPageView v) {
		return (EditText) v.findViewById(R.id.wsd_comment_input);
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView v) {
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static String getReplyPrefix(WeShopDetailPageView v) {
		return v.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView v, String prefix) {
		v.replyPrefix = prefix;
	}

	public static long getReplyUserId(WeShopDetailPageView v) {
		return v.replyUserId;
	}

	public static void setReplyUserId(WeShopDetailPageView v, long id) {
		v.replyUserId = id;
	}

	public static long getReplyCommentId(WeShopDetailPageView v) {
		return v.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView v, long id) {
		v.replyCommentId = id;
	}

	public static CommentListAdapter getCommentAdapter(WeShopDetailPageView v) {
		return v.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView v, CommentListAdapter adapter) {
		v.commentAdapter = adapter;
	}

	public static ListView getCommentList(WeShopDetailPageView v) {
		return v.commentList;
	}

	public static View getEmptyLayout(WeShopDetailPageView v) {
		return v.findViewById(R.id.wsd_empty);
	}

	public static TextView getEmptyTextView(WeShopDetailPageView v) {
		return (TextView) v.findViewById(R.id.wsd_empty);
	}
}
