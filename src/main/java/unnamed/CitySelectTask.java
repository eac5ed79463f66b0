/*
 * Runs on a worker thread after a tap on a city below level 2, and fetches the children of the
 * tapped area by its code. On failure it shows the server message, and with no children it shows a
 * no-child notice. Otherwise it opens a city screen one level deeper with request code 60234. The
 * progress dialog shown by CityItemClickListener is dismissed on every path, including an
 * exception.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CitySelectTask implements Runnable {
    private CityItemClickListener listener;

    CitySelectTask(CityItemClickListener cityItemClickListener) {
        this.listener = cityItemClickListener;
    }

    @Override
    public final void run() {
        try {
            // The tapped row's code selects which area's children are requested.
            CityListResponse result = ApiClient.getCityList(WeShopSelectCityView.getActivity(this.listener.adapter.view), ((AreaItem) this.listener.adapter.items.get(this.listener.position)).code);
            if (!result.status.success) {
                WeShopSelectCityView.showDialog(this.listener.adapter.view, new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.listener.adapter.view)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.tip).setMessage(result.status.message).setNeutralButton(R.string.close_text, new CityErrorListener(this)));
            } else if (result.hasChildren) {
                // The tapped item is pushed onto the shared pre-city list only to build the next
                // screen's extras. It is popped again once the copy below is taken, so this
                // screen's list is unchanged after the launch.
                WeShopSelectCityView.getPreCities(this.listener.adapter.view).add(this.listener.adapter.items.get(this.listener.position));
                Intent intent = new Intent(WeShopSelectCityView.getActivity(this.listener.adapter.view), BaseActivity.class);
                Bundle bunlde = new Bundle();
                // The parent chain is put in front of the child rows, so the next screen's first
                // level+1 rows are its parents. For example, at level 0 with an empty list, the
                // pushed area becomes row 0 of a level-1 screen, where position 0 is the parent
                // row.
                result.list.addAll(0, WeShopSelectCityView.getPreCities(this.listener.adapter.view));
                bunlde.putSerializable("cityListInfo", result);
                bunlde.putInt("level", WeShopSelectCityView.getLevel(this.listener.adapter.view) + 1);
                // A clone is taken while the tapped item is still on the list, and the shared list
                // is then shrunk back.
                bunlde.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getPreCities(this.listener.adapter.view).clone());
                WeShopSelectCityView.getPreCities(this.listener.adapter.view).remove(WeShopSelectCityView.getPreCities(this.listener.adapter.view).size() - 1);
                intent.putExtras(bunlde);
                ActionItem actionItem = new ActionItem();
                // The new BaseActivity receives an ActionItem of type 200005 together with the
                // list, level and pre-city extras.
                actionItem.actionType = 200005;
                intent.putExtra("ActionItem", actionItem);
                WeShopSelectCityView.getActivity(this.listener.adapter.view).startActivityForResult(intent, 60234);
            } else {
                WeShopSelectCityView.showDialog(this.listener.adapter.view, new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.listener.adapter.view)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.tip).setMessage(R.string.area_no_child).setNeutralButton(R.string.close_text, new CityErrorListener(this)));
            }
            WeShopSelectCityView.getProgressDialog(this.listener.adapter.view).dismiss();
        } catch (Exception e) {
            WeShopSelectCityView.getProgressDialog(this.listener.adapter.view).dismiss();
            e.printStackTrace();
        }
    }
}
