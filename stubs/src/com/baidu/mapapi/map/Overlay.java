// Stand-in for the Baidu map SDK's overlay base class (no registry serves the SDK).
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Overlay {
    public boolean onTap(GeoPoint point, MapView mapView) {
        return false;
    }
}
