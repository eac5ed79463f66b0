/*
 * Runs one action request off the UI thread and then shows its result. The constructor shows a
 * loading dialog at once, and doInBackground stores the ApiClient.requestAction response in
 * result. onPostExecute then starts BaseActivity with the response and action as extras, embeds an
 * ActionView in the given container, or shows an error message. After that it dismisses the
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.LayoutRelative;
import cn.zhui.client3411624.view.ActionView;

public final class ActionLaunchTask extends AsyncTask {
	private ActionItem action;
	private ActionResponse result;
	private Context context;
	private LoadingDialog dialog;
	private int shareType;
	private String actionParam;
	/**
	 * A mode of 0 starts the activity and 1 starts it for a result on the Activity context. Any
	 * negative value embeds an ActionView in container instead, and other positive values build
	 * the intent but start nothing.
	 */
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private android.widget.RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	
	@Override
	protected final Object doInBackground(Object params[])
	{
		return fetchResult();
	}

	@Override
	protected final void onPostExecute(Object obj)
	{
		ActionResponse response = (ActionResponse)obj;
		// A null result means the request threw; fetchResult only prints the exception, so this
		// branch reports a generic load error.
		if(result != null)
		{
			if(result.status.success)
			{
				if(mode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ApiFormShowList", result);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					intent.putExtra("ShareType", shareType);
					// Without keepHistory the started activity is flagged so that it is not kept
					// in the history stack.
					if(!action.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if(mode == 0)
						context.startActivity(intent);
					else
					if(mode == 1)
						((Activity)context).startActivityForResult(intent, 60234);
				} else
				{
					ActionView actionview = new ActionView(context);
					actionview.setLayoutParams(layoutParams);
					actionview.setup((BaseActivity)context, action, result, 0);
					container.addView(actionview);
				}
			} else
			{
				ActionLauncher.showMessage((Activity)context, result.status.message, result.status);
			}
		} else
		{
			ActionLauncher.showMessage((Activity)context, context.getString(R.string.tx_data_load_error), null);
		}
		dialog.dismiss();
		super.onPostExecute(response);
	}

	public ActionLaunchTask(Context context, ActionItem action, String actionParam, int shareType, int mode, InnerItem innerItem, LayoutRelative container, android.widget.RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.shareType = shareType;
		this.actionParam = actionParam;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	private ActionResponse fetchResult()
	{
		try
		{
			// The parameter sent is action.actionParam followed directly by this task's
			// actionParam, with no separator added between them.
			result = ApiClient.requestAction(context, action.zid, action.actionId, action.sourceId, (new StringBuilder(String.valueOf(action.actionParam))).append(actionParam).toString(), action, false);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

}
