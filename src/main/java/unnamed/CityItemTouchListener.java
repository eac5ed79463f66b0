/*
 * Gives a city row pressed feedback. On touch down it paints the pressed colour, and on release or
 * cancel it restores the background that CityListAdapter gives the row for the current level and
 * position. It returns false, so the event is not consumed and the row's click listener still
 * runs.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
    private CityListAdapter adapter;
    private int position;

    CityItemTouchListener(CityListAdapter cityListAdapter, int position) {
        this.adapter = cityListAdapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A move is ignored so the pressed colour stays during a drag; any other action, such as
        // up or cancel, restores the colour.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(R.color.list_bg_pressed));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            // The restored colours mirror those chosen in CityListAdapter.getView: the parent
            // colour for position 0 at levels 1 and 2, a lighter form for position 1 at level 2,
            // and white otherwise.
            switch (WeShopSelectCityView.getLevel(this.adapter.view)) {
                case 1:
                    if (this.position == 0) {
                        v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.list_bg_parent)));
                        break;
                    } else {
                        v.setBackgroundColor(Color.WHITE);
                        break;
                    }
                case 2:
                    if (this.position == 0) {
                        v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.list_bg_parent)));
                        break;
                    } else if (this.position == 1) {
                        // Replacing "#ff" with "#7f" lowers the alpha byte of an #AARRGGBB colour
                        // string from 255 to 127, so the parent colour is drawn at about half
                        // opacity. A string without "#ff" is left unchanged.
                        v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.list_bg_parent).replace("#ff", "#7f")));
                        break;
                    } else {
                        v.setBackgroundColor(Color.WHITE);
                        break;
                    }
                default:
                    v.setBackgroundColor(Color.WHITE);
                    break;
            }
        }
        return false;
    }
}
