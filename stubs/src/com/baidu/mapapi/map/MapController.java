// Stand-in for the Baidu map SDK's map controller (no registry serves the SDK): it sets the
// stand-in MapView's centre and zoom.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setZoom(int zoom) {
        mapView.zoom = zoom;
        mapView.requestLayout();
    }

    public void setCenter(GeoPoint center) {
        mapView.center = center;
        mapView.requestLayout();
    }

    public void enableClick(boolean enabled) {
        mapView.tapEnabled = enabled;
    }

    public void animateTo(GeoPoint point, Message done) {
        setCenter(point);
        if (done != null) {
            done.sendToTarget();
        }
    }
}
