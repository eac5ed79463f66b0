/*
 * Reloads a catalog spinner when an item is selected. It builds a Catalog request URL from the
 * ActionView's action item and a selected option's value, then fetches it through HttpClient. The
 * returned items refill the source field's options and spinner adapter. Server failures and
 * exceptions become toasts posted to the ActionView's handler.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.ActionView;

import java.util.ArrayList;

import org.json.JSONObject;

public final class CatalogItemSelectedListener implements AdapterView.OnItemSelectedListener {
	/**
	 * Package-visible so that the toast runnables can reach the activity through it.
	 */
	final ActionView actionView;
	private FieldHolder targetField;
	private FieldHolder sourceField;
	
	public CatalogItemSelectedListener(ActionView actionView, FieldHolder sourceField, FieldHolder targetField){
		this.actionView = actionView;
		this.sourceField = sourceField;
		this.targetField = targetField;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		
		try {
			BaseActivity baseactivity = ActionView.getActivity(actionView);
            int zid = ActionView.getActionItem(actionView).zid;
            int actionId = ActionView.getActionItem(actionView).actionId;
            String catalogId = sourceField.field.catalogId;
            // The value comes from targetField's options at the selected position, while the reply
            // refills sourceField, so targetField's options must be in the same order as the
            // reporting spinner.
            String catalogValue = ((CatalogItem)targetField.options.get(position)).value;
            String sourceId = ActionView.getActionItem(actionView).sourceId;
            String actionParam = ActionView.getActionItem(actionView).actionParam;
            ActionItem actionitem = ActionView.getActionItem(actionView);
            StringBuilder stringbuilder = new StringBuilder();
            // For example, actionId 5, zid 7 and catalogId "c1" give
            // <base>/action/Catalog.<ext>?ActionID=5&ZID=7&CataLogID=c1 followed by the common
            // parameters. SourceID and CataValue are added only when non-null, and actionParam is
            // appended as is.
            stringbuilder.append(UrlHelper.getBaseUrl(baseactivity, actionitem.serverId));
            stringbuilder.append("/action/Catalog.");
            stringbuilder.append(UrlHelper.extension);
            stringbuilder.append("?ActionID=");
            stringbuilder.append(actionId);
            stringbuilder.append("&ZID=");
            stringbuilder.append(zid);
            stringbuilder.append("&CataLogID=");
            stringbuilder.append(catalogId);
            stringbuilder.append(UrlHelper.getCommonParams(baseactivity));
            if (sourceId != null) {
                stringbuilder.append("&SourceID=");
                stringbuilder.append(sourceId);
            }
            if (catalogValue != null) {
                stringbuilder.append("&CataValue=");
                stringbuilder.append(catalogValue);
            }
            if (actionParam != null) {
                stringbuilder.append(actionParam);
            }
            String url = stringbuilder.toString();
            // Caching is turned on only when the action's cacheTime is zero or more.
            JSONObject answer = HttpClient.request(baseactivity, url, actionitem.cacheTime, actionitem.cacheTime >= 0, false);
            HttpResponse httpresponse = new HttpResponse(answer);
            if (!httpresponse.status.success) {
            	String msg = httpresponse.status.message;
            	actionView.handler.post(new ToastMessageRunnable(this, msg));
            } else if (sourceField.view instanceof Spinner) {
                Spinner spinner = ((Spinner)sourceField.view);
                int count = httpresponse.items.size();
                ArrayList catalog = sourceField.options;
                // The options list is cleared in place and refilled so it matches the new
                // adapter's positions one to one.
                catalog.clear();
                ArrayList catalogName = new ArrayList();
                for (int i = 0; i < count; i++) {
                    catalog.add(httpresponse.items.get(i));
                    CatalogItem catalogItem = (CatalogItem) httpresponse.items.get(i);
                    catalogName.add(catalogItem.name);
                }
                ArrayAdapter catalogNameArray = new ArrayAdapter(ActionView.getActivity(actionView), R.layout.spinner_item, catalogName.toArray(new String[0]));
                catalogNameArray.setDropDownViewResource(R.layout.spinner_item);
                spinner.setAdapter(catalogNameArray);
            }
        } catch (Exception exception) {
			actionView.handler.post(new ToastErrorRunnable(this, exception));
        }
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterview) {

	}
}
