/*
 * Handles a tap on a row of the city list. Rows at or past the current level are choices: below
 * level 2 a CitySelectTask loads the next level on a new thread. At level 2 or above the row joins
 * the shared pre-city list and is returned to the caller with result 10000. The leading parent
 * rows close the screen instead.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client3411624.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
    final CityListAdapter adapter;
    final int position;

    CityItemClickListener(CityListAdapter cityListAdapter, int position) {
        this.adapter = cityListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopSelectCityView.getProgressDialog(this.adapter.view).show();
        // Rows before index level are the parent rows at the top of the list. For example, at
        // level 2 positions 0 and 1 are parents and positions 2 onward are choices.
        if (this.position >= WeShopSelectCityView.getLevel(this.adapter.view)) {
            if (WeShopSelectCityView.getLevel(this.adapter.view) < 2) {
                new Thread(new CitySelectTask(this)).start();
            } else {
                // The chosen row is appended to the shared list before that list goes into the
                // result bundle under "preCity".
                WeShopSelectCityView.getPreCities(this.adapter.view).add(this.adapter.items.get(this.position));
                Intent data = new Intent();
                Bundle extras = new Bundle();
                extras.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(this.adapter.view));
                data.putExtras(extras);
                WeShopSelectCityView.getActivity(this.adapter.view).setResult(10000, data);
                WeShopSelectCityView.getActivity(this.adapter.view).finish();
            }
        } else if (this.position != 1) {
            // Position 0 closes the screen. At level 2 it first sets result 10001, which
            // CitySelectResultListener answers by finishing as well.
            if (this.position == 0) {
                if (WeShopSelectCityView.getLevel(this.adapter.view) == 2) {
                    WeShopSelectCityView.getActivity(this.adapter.view).setResult(10001);
                }
                WeShopSelectCityView.getActivity(this.adapter.view).finish();
            }
        } else {
            // Position 1 reaches this branch only when the level is above 1, and it finishes
            // without setting a result.
            WeShopSelectCityView.getActivity(this.adapter.view).finish();
        }
        WeShopSelectCityView.getProgressDialog(this.adapter.view).dismiss();
    }
}
