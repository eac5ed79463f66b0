/*
 * Shows a person's page from the person_detail layout: a WebView with the page's html and a
 * ListView of the person's feeds under it. bindPage keeps the request and page, builds the loading
 * dialog and the PersonDetailLoadTask, and points the activity's refresh and load callbacks at
 * this view's actions. It then renders the given page. loadDetail shows the dialog and runs the
 * load task on a new thread. renderDetail posts its work to the handler, so it works from that
 * thread as well. handleFailure clears the loading flag and shows the choices that
 * CommodityDetailPageView.choices builds.
 */
package cn.zhui.client3411624.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.ActionItem;
import unnamed.ApiResponse;
import unnamed.LoadingDialog;
import unnamed.PageData;
import unnamed.PersonActionListener;
import unnamed.PersonDetailAdapter;
import unnamed.PersonDetailLoadAction;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshAction;
import unnamed.UrlHelper;

/** A person's page (view type 301): the person's html, then the list of their posts. */
public class PersonDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem request;
	private PageData detail;
	private boolean loading;
	private final Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private PersonDetailLoadTask loadTask;
	private WebView webView;
	private ListView listView;

	public PersonDetailPageView(Context context) {
		super(context);
		// inflate attaches the layout to this view, so the two ids below are found inside it.
		inflate(context, R.layout.person_detail, this);
		webView = (WebView) findViewById(R.id.pd_content);
		listView = (ListView) findViewById(R.id.pd_list);
	}

	public void bindPage(BaseActivity activity, ActionItem item, PageData page) {
		this.activity = activity;
		request = item;
		detail = page;
		// These must be set before loadDetail or handleFailure runs, since both use the dialog.
		progressDialog = LoadingDialog.create(activity);
		loadTask = new PersonDetailLoadTask(this);
		activity.refreshCallback = new PersonDetailRefreshAction(this);
		activity.loadCallback = new PersonDetailLoadAction(this);
		// Even here the work is posted, so the page appears after bindPage returns.
		renderDetail(this, activity, page.detail.html);
	}

	/** A refused load: the answer's actions, retry (unless barred) and close. */
	public void handleFailure(BaseActivity activity, ApiResponse status) {
		// This is the only place in this class that writes the flag; setting it true happens
		// outside, through setLoading.
		loading = false;
		progressDialog.dismiss();
		// The commodity page's helper builds the same labels: the answer's actions, then retry,
		// then close. The listener gets the array to map a tap back to an item.
		CharSequence[] items = CommodityDetailPageView.choices(activity, status);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(items, new PersonActionListener(this, status, activity, items)).show();
	}

	/** Shows the person's html and posts of the page held; called from the loading thread. */
	public static void renderDetail(final PersonDetailPageView v, final BaseActivity activity, final String html) {
		v.handler.post(new Runnable() {
			public void run() {
				// The base URL comes from UrlHelper, so relative links in the html resolve against
				// it. The type and encoding are fixed to text/html and utf-8.
				v.webView.loadDataWithBaseURL(UrlHelper.getBaseUrl(activity, ""), html, "text/html", "utf-8", null);
				// v.detail is read when the Runnable runs, not when it is posted. A setDetail in
				// between therefore lists the newer page's feeds beside the html passed in.
				v.listView.setAdapter(new PersonDetailAdapter(v, activity, v.detail.detail.feeds));
			}
		});
	}

	public static void loadDetail(PersonDetailPageView v, BaseActivity activity) {
		v.progressDialog.show();
		// Every call starts a new Thread on the same loadTask object.
		new Thread(v.loadTask).start();
	}

	public static BaseActivity getActivity(PersonDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getRequest(PersonDetailPageView v) {
		return v.request;
	}

	public static PageData getDetail(PersonDetailPageView v) {
		return v.detail;
	}

	public static void setDetail(PersonDetailPageView v, PageData page) {
		v.detail = page;
	}

	public static boolean isLoading(PersonDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(PersonDetailPageView v, boolean value) {
		v.loading = value;
	}

	public static Handler getHandler(PersonDetailPageView v) {
		return v.handler;
	}

	public static LoadingDialog getProgressDialog(PersonDetailPageView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadTask(PersonDetailPageView v) {
		return v.loadTask;
	}
}
