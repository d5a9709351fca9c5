/*
 * Supplies the whole info window for Google map markers from one inflated bubble layout, reused
 * for every marker. Only the title TextView is filled: in opaque white ARGB 0xffffffff, or with an
 * empty string when the marker has no title. Because getInfoWindow returns a view, the null from
 * getInfoContents is not used for the window.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter;
import com.google.android.gms.maps.model.Marker;

/**
 * 地图标注点弹出信息适配器
 */
public final class MarkerInfoWindowAdapter implements InfoWindowAdapter {
	
	private final View infoView;
	
	public MarkerInfoWindowAdapter(CListGMapView view) {
		this.infoView = view.getLayoutInflater().inflate(R.layout.map_bubble, null);
	}
	
	@Override
	public View getInfoWindow(Marker marker) {
		View rv = this.infoView;
	    String title = marker.getTitle();
	  
	    TextView titleUi = ((TextView)rv.findViewById(R.id.mapbubbleTitle));
	    if (title != null) {
	        SpannableString titleText = new SpannableString(title);
	        titleText.setSpan(new ForegroundColorSpan(0xffffffff), 0, titleText.length(), 0);
	        titleUi.setText(titleText);
	    } else {
	        titleUi.setText("");
	    }
	
	    return this.infoView;
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

}
