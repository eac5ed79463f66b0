/*
 * Shows a module page below a tappable bar, with both a WebView and a ModulePageLayout inside
 * contentLayout, each filling the space under the bar. setup keeps the request's module id and
 * params, builds the loading dialog and the ModuleLoadTask, hooks the WebView's client and
 * download listener, and hands the activity a refresh callback. It then shows the given module at
 * once. reload shows the dialog and runs the one load task on a new thread. showContent posts a
 * ModuleContentRefreshTask, and handleFailure ends the load and offers the response's actions. The
 * helper classes reach this view's state through the static accessors.
 */
package cn.zhui.client3411624.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ApiResponse;
import unnamed.LoadingDialog;
import unnamed.ModuleContentRefreshTask;
import unnamed.ModuleDownloadListener;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleLoadTask;
import unnamed.ModulePage;
import unnamed.ModuleRefreshAction;
import unnamed.ModuleReloadAction;
import unnamed.ModuleWebViewClient;

/**
 * A module page: its HTML in a WebView, or its native blocks on its background. The bar above it
 * loads the page again; a failed load lists what can be done next.
 */
public class ModulePageView extends LinearLayout {
	/**
	 * Created while the view is built, so it posts to that thread's looper; showContent relies on
	 * it to reach the UI thread from the loading thread.
	 */
	private final Handler handler = new Handler();
	private final TextView refreshBar;
	private final WebView webView;
	private final LinearLayout contentLayout;
	private final ModulePageLayout renderer;
	private BaseActivity activity;
	private ModulePage module;
	private int moduleId;
	private String moduleParams;
	/**
	 * reload only reads this flag and never sets it. Other code sets it through setLoading, and
	 * handleFailure clears it.
	 */
	private boolean loading;
	private LoadingDialog progressDialog;
	private ModuleLoadTask loadTask;

	public ModulePageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		refreshBar = new TextView(context);
		// Padding is in pixels.
		refreshBar.setPadding(16, 8, 16, 8);
		refreshBar.setText(R.string.tx_refresh);
		addView(refreshBar);
		webView = new WebView(context);
		addView(webView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		contentLayout = new LinearLayout(context);
		renderer = new ModulePageLayout(context);
		contentLayout.addView(renderer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(contentLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setup(BaseActivity activity, ActionItem item, ModulePage module) {
		this.activity = activity;
		this.module = module;
		moduleId = item.moduleId;
		moduleParams = item.actionParam;
		// The dialog and the task need the activity and a built view, so they are made here. setup
		// must run before reload or handleFailure, which use them.
		progressDialog = LoadingDialog.create(activity);
		loadTask = new ModuleLoadTask(this);
		webView.setWebViewClient(new ModuleWebViewClient(this));
		webView.setDownloadListener(new ModuleDownloadListener(this));
		// Replaces any refresh callback the activity held before, so the page set up last on an
		// activity receives its refreshes.
		activity.refreshCallback = new ModuleRefreshAction(this);
		// Made once and shared by every tap on the bar.
		final ModuleReloadAction reload = new ModuleReloadAction(this);
		refreshBar.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				reload.onLoad();
			}
		});
		// Run directly, so the module passed in is shown before any load.
		new ModuleContentRefreshTask(this).run();
	}

	/** A failed load: its message, then its actions, a retry (unless barred) and close. */
	public void handleFailure(BaseActivity activity, ApiResponse response) {
		// The flag, the dialog and the bar text are reset before the choices appear, so picking
		// retry can start a fresh load.
		loading = false;
		progressDialog.dismiss();
		finishRefresh(this);
		// The labels run in order: each action's title, then retry unless retryDisabled is set,
		// then close. For example, two actions with retry allowed give four items, with close at
		// index 3. The listener gets the same array so it can tell which item was tapped.
		ArrayList labels = new ArrayList();
		for (int i = 0; i < response.actions.size(); i++)
			labels.add(((ActionItem) response.actions.get(i)).title);
		if (!response.retryDisabled)
			labels.add(activity.getString(R.string.prompt_simple_retry));
		labels.add(activity.getString(R.string.close_text));
		CharSequence[] items = (CharSequence[]) labels.toArray(new CharSequence[0]);
		new AlertDialog.Builder(activity).setTitle(response.message)
				.setItems(items, new ModuleItemClickListener(this, response, activity, items)).show();
	}

	/** Loads the page again, unless a load runs. */
	public static void reload(ModulePageView v) {
		// A tap while a load runs does nothing, and the loading flag is left as it was.
		if (v.loading)
			return;
		v.refreshBar.setText(R.string.tx_refreshing);
		v.progressDialog.show();
		// Each reload starts a new Thread but runs the same loadTask object.
		new Thread(v.loadTask).start();
	}

	public static void finishRefresh(ModulePageView v) {
		v.refreshBar.setText(R.string.tx_refresh);
	}

	/** From the loading thread: the loaded page is shown on the UI thread. */
	public static void showContent(ModulePageView v) {
		v.handler.post(new ModuleContentRefreshTask(v));
	}

	public static BaseActivity getActivity(ModulePageView v) {
		return v.activity;
	}

	public static ModulePage getModule(ModulePageView v) {
		return v.module;
	}

	public static void setModule(ModulePageView v, ModulePage module) {
		v.module = module;
	}

	public static int getModuleId(ModulePageView v) {
		return v.moduleId;
	}

	public static String getModuleParams(ModulePageView v) {
		return v.moduleParams;
	}

	public static boolean isLoading(ModulePageView v) {
		return v.loading;
	}

	public static void setLoading(ModulePageView v, boolean value) {
		v.loading = value;
	}

	public static Handler getHandler(ModulePageView v) {
		return v.handler;
	}

	public static Dialog getProgressDialog(ModulePageView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadTask(ModulePageView v) {
		return v.loadTask;
	}

	public static ViewGroup getContentLayout(ModulePageView v) {
		return v.contentLayout;
	}

	public static WebView getWebView(ModulePageView v) {
		return v.webView;
	}

	public static ModulePageLayout getModuleRenderer(ModulePageView v) {
		return v.renderer;
	}
}
