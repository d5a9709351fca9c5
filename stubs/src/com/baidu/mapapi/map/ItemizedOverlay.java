// Stand-in for the Baidu map SDK's marker overlay (no registry serves the SDK): a tap near a
// marker (within its drawable's size) goes to onTap(index).
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {
    private final Drawable marker;
    private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

    public ItemizedOverlay(Drawable marker, MapView mapView) {
        this.marker = marker;
    }

    public void addItem(List<OverlayItem> list) {
        items.addAll(list);
    }

    protected boolean onTap(int index) {
        return false;
    }

    @Override
    public boolean onTap(GeoPoint point, MapView mapView) {
        Point tap = mapView.toPixels(point);
        int reach = Math.max(marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
        for (int i = 0; i < items.size(); i++) {
            Point at = mapView.toPixels(items.get(i).getPoint());
            if (Math.abs(at.x - tap.x) <= reach && Math.abs(at.y - tap.y) <= reach) {
                return onTap(i);
            }
        }
        return false;
    }
}
