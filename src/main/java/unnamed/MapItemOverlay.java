/*
 * Map overlay that adds a marker for each list item that has coordinates and drives one shared
 * popup bubble. A tap on a new marker moves the bubble there and titles it, and a second tap on
 * the same marker runs the item's action. A tap anywhere on the map first hides the bubble. The
 * points array runs parallel to the items list, while the overlay items hold only the markers, and
 * CListMapView keeps the selection as a marker index.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import cn.zhui.client2793985.MapCardActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.Arrays;

public final class MapItemOverlay extends ItemizedOverlay {
	private CListMapView mapView;
	private ArrayList items;
	/**
	 * Indexed like items; an entry stays null where latitude or longitude is empty, so marker
	 * indices and item indices can differ.
	 */
	private GeoPoint[] points;
	private TextView titleView;

	public MapItemOverlay(CListMapView mapView, Drawable image, ArrayList items, MapView map) {
		super(image, map);
		this.mapView = mapView;
		this.items = items;

		points = new GeoPoint[items.size()];
		for (int i = 0; i < points.length; i++) {
			// only items with both coordinates get a marker
			if (!((ContentItem) items.get(i)).info.mapItem.latitude.equals("")
					&& !((ContentItem) items.get(i)).info.mapItem.longitude.equals("")) {
				// Degrees are multiplied by a million and truncated to int, so a latitude of
				// "30.5" becomes 30500000.
				points[i] = new GeoPoint((int) (Double.parseDouble(((ContentItem) items.get(i)).info.mapItem.latitude) * 1E6),
						(int) (Double.parseDouble(((ContentItem) items.get(i)).info.mapItem.longitude) * 1E6));
				// Overlay items are added in item order but only for located items, so onTap maps
				// a marker back to its item through the point.
				CListMapView.getOverlayItems(mapView).add(new OverlayItem(points[i], "", ""));
			}
		}
	}

	@Override
	protected final boolean onTap(int i) {
		// Markers skip the items without coordinates, so the item is the one whose point was tapped.
		int index = Arrays.asList(points).indexOf(((OverlayItem) CListMapView.getOverlayItems(mapView).get(i)).getPoint());
		// a second tap on the selected marker runs its action, the first one shows the bubble
		if (CListMapView.getSelectedIndex(mapView) == i) {
			ContentItem item = (ContentItem) items.get(index);
			// The first action is the fallback, and the first action flagged isDefault replaces
			// it.
			if (item.actions != null && item.actions.size() > 0) {
				ActionItem action = (ActionItem) item.actions.get(0);
				for (int j = 0; j < item.actions.size(); j++) {
					if (((ActionItem) item.actions.get(j)).isDefault) {
						action = (ActionItem) item.actions.get(j);
						break;
					}
				}
				if (action != null) {
					// Selection is cleared before launching, so the next tap on this marker shows
					// the bubble again instead of launching a second time.
					CListMapView.setSelectedIndex(mapView, -1);
					// Type 16 opens MapCardActivity with the item's map entry as the serializable
					// "mapitem" extra and isExtends set; every other type goes through
					// ActionLauncher.
					if (action.type == 16) {
						Intent it = new Intent(CListMapView.getActivity(mapView), MapCardActivity.class);
						it.putExtra("isExtends", true);
						it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle mBundle = new Bundle();
						mBundle.putSerializable("mapitem", item.info.mapItem);
						it.putExtras(mBundle);
						CListMapView.getActivity(mapView).startActivity(it);
					} else {
						ActionLauncher.launch(CListMapView.getActivity(mapView), action, null);
					}
				}
			}

		} else {
			// The existing popup is re-anchored at the tapped marker's point instead of being
			// created again.
			GeoPoint point = ((OverlayItem) CListMapView.getOverlayItems(mapView).get(i)).getPoint();
			// 81: bottom, horizontally centered
			CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(),
					new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point,
							81));
			CListMapView.getPopupView().setVisibility(android.view.View.VISIBLE);

			titleView = (TextView) CListMapView.getPopupView().findViewById(R.id.mapbubbleTitle);
			titleView.setText(((ContentItem) items.get(index)).info.mapItem.name);
			// Storing the marker index makes the next tap on this marker take the action branch.
			CListMapView.setSelectedIndex(mapView, i);

		}
		// Every marker tap reports true, in both the bubble branch and the action branch.
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint p, MapView mapView) {
		// The bubble is hidden before the superclass handles the tap, so a tap off every marker
		// leaves it closed.
		CListMapView.getPopupView().setVisibility(android.view.View.GONE);
		return super.onTap(p, mapView);
	}

}
