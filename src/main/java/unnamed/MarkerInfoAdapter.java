/*
 * Supplies a custom info window for map markers by reusing a single popup view, inflated once, for
 * every marker.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerInfoAdapter implements GoogleMap.InfoWindowAdapter {
	private final View infoView;

	public MarkerInfoAdapter(CListGMapView view) {
		infoView = view.getLayoutInflater().inflate(R.layout.map_popup, null);
	}

	@Override
	public final View getInfoContents(Marker marker) {
		// Google Maps uses this only when getInfoWindow returns null, which never happens here.
		return null;
	}

	@Override
	public final View getInfoWindow(Marker marker) {
		// The title is set on the shared popup view each time, so whichever marker opened the
		// window last decides what the popup shows.
		String title = marker.getTitle();
		TextView textView = (TextView) infoView.findViewById(R.id.title);
		if (title != null) {
			SpannableString titleText = new SpannableString(title);
			// A null title clears the text.
			titleText.setSpan(new ForegroundColorSpan(Color.WHITE), 0, titleText.length(), 0);
			textView.setText(titleText);
		} else {
			textView.setText("");
		}
		return infoView;
	}
}
