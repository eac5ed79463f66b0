/*
 * Loads a module page in the background while a loading dialog is shown, then on the UI thread
 * either opens the page in a new activity or embeds it in a given layout. The constructor shows
 * the dialog at once, and doInBackground fetches the page into the module field. onPostExecute
 * reads that field, picks how to present it from mode, reports failures through ActionLauncher,
 * and dismisses the dialog on every path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout.LayoutParams;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.LayoutRelative;
import cn.zhui.client3411624.view.ModulePageView;

/**
 * 加载模块与加载中对话框
 *
 */
public final class ActionLoadTask extends AsyncTask {
    private ModulePage module;
    private Intent intent;
	private Context context;
	private ActionItem action;
	/**
	 * A mode of 0 starts BaseActivity plainly and 1 starts it for a result; a negative mode embeds
	 * a ModulePageView into layout instead.
	 */
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private LayoutParams layoutParams;
	private String actionParam;
	private LoadingDialog dialog;

	@Override
	protected final Object doInBackground(final Object[] params) {
		return loadModule();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		if(module != null) {
			if(module.status.success) {
				if(mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ModulePage", module);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the new activity is left out of the back stack.
					if(!action.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if(mode == 0) {
						context.startActivity(intent);
					} else if(mode == 1) {
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else {
					ModulePageView modulePageView = new ModulePageView(context);
					modulePageView.setLayoutParams(layoutParams);
					modulePageView.setup((BaseActivity)context, action, module);
					layout.addView(modulePageView);
				}
			} else {
				ActionLauncher.showMessage((Activity)context, module.status.message, module.status);
			}
		} else {
			ActionLauncher.showMessage((Activity)context, context.getString(R.string.tx_data_load_error), null);
		}
		dialog.dismiss();
		super.onPostExecute(result);
	}

	public ActionLoadTask(Context context, ActionItem action, String actionParam, int mode, InnerItem innerItem, LayoutRelative layout, LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		this.actionParam = actionParam;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	private ModulePage loadModule() {
		try {
			// The request parameter is the action's own actionParam followed by the extra one, so
			// "a=1" and "&b=2" give "a=1&b=2". A failed load leaves module null, which
			// onPostExecute reports as a load error.
			module = ApiClient.loadModulePage(context, action.moduleId, (new StringBuilder(String.valueOf(action.actionParam))).append(actionParam).toString());
		} catch(Exception exception) {
			exception.printStackTrace();
		}
		return module;
	}
}
