/*
 * Lays out three stacked parts in code: a row of parcel tabs, a line with carrier and number, and
 * a column of event texts. bind stores the activity, creates the loading dialog without showing
 * it, builds the tabs from the result's parcels and fills the info and events. Each tab's
 * LogisticClickListener gets this view, the whole parcel list and its own item, and the getters
 * hand it the tab row, the dialog and the Handler for redrawing through showList and showEvents.
 */
package cn.zhui.client3411624.view;

import java.util.List;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.LogisticClickListener;
import unnamed.LogisticResult;

/** An order's parcels (the one shown marked) and the shipping events of that parcel. */
public class WeShopLogisticView extends LinearLayout {
	private final Handler uiHandler = new Handler();
	private final LinearLayout listLayout;
	private final TextView infoView;
	private final LinearLayout eventsLayout;
	private BaseActivity activity;
	/**
	 * Created in bind, so null before it.
	 */
	private Dialog loadingDialog;

	public WeShopLogisticView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listLayout = new LinearLayout(context);
		addView(listLayout);
		infoView = new TextView(context);
		infoView.setPadding(10, 10, 10, 10);
		addView(infoView);
		eventsLayout = new LinearLayout(context);
		eventsLayout.setOrientation(VERTICAL);
		addView(eventsLayout);
	}

	public void bind(BaseActivity activity, LogisticResult result) {
		this.activity = activity;
		loadingDialog = LoadingDialog.create(activity);
		showList(result.parcels, listLayout);
		showEvents(this, result);
	}

	/** A tab per parcel; the selected one is marked. */
	public void showList(List items, ViewGroup layout) {
		// Cleared first so a repeated call replaces the tabs rather than adding to them.
		layout.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			ActionItem item = (ActionItem) items.get(i);
			TextView tab = new TextView(getContext());
			tab.setText(item.title);
			tab.setPadding(16, 10, 16, 10);
			// Only the color marks the selected parcel; the list order is kept.
			tab.setTextColor(item.selected ? Color.RED : Color.DKGRAY);
			tab.setOnClickListener(new LogisticClickListener(this, items, item));
			layout.addView(tab);
		}
	}

	public static void showEvents(WeShopLogisticView v, LogisticResult result) {
		// Two spaces separate carrier and number; a null company shows as "null" by Java string
		// concatenation.
		v.infoView.setText(result.company + "  " + result.number);
		// Cleared so events from the previously shown parcel do not remain.
		v.eventsLayout.removeAllViews();
		for (int i = 0; i < result.events.size(); i++) {
			TextView event = new TextView(v.getContext());
			// The cast needs every entry of events to be a String.
			event.setText((String) result.events.get(i));
			event.setPadding(10, 6, 10, 6);
			v.eventsLayout.addView(event);
		}
	}

	public static ViewGroup getListLayout(WeShopLogisticView v) {
		return v.listLayout;
	}

	public static BaseActivity getBaseActivity(WeShopLogisticView v) {
		return v.activity;
	}

	public static Dialog getLoadingDialog(WeShopLogisticView v) {
		return v.loadingDialog;
	}

	public static Handler getUiHandler(WeShopLogisticView v) {
		return v.uiHandler;
	}
}
