/*
 * Receives fixes from the Baidu location client and applies them to the map. It copies latitude,
 * longitude, radius and direction into the shared location data, hands that data to the location
 * overlay, refreshes the map view and animates to the fix. A null location is ignored, and POI
 * callbacks do nothing.
 */
package unnamed;

import cn.zhui.client2793985.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 地图位置到达的回调处理
 */
public final class LocationReceiver implements BDLocationListener {
	
	// 地图列表
	private CListMapView view;

    /**
     * 构造函数
     * @param view 地图列表
     */
    public LocationReceiver(CListMapView view) {
    	this.view = view;
    }
    
    @Override
    public final void onReceiveLocation(BDLocation location) {
        if (location != null) {
        	CListMapView.getLocationData(this.view).latitude = location.getLatitude();
        	CListMapView.getLocationData(this.view).longitude = location.getLongitude();
        	CListMapView.getLocationData(this.view).accuracy = location.getRadius();
        	CListMapView.getLocationData(this.view).direction = (float) location.getDerect();
        	
        	// 更新定位图层数据
        	CListMapView.getLocationOverlay(this.view).setData(CListMapView.getLocationData(this.view));
        	// After the refresh the map animates to the fix. GeoPoint takes integer microdegrees,
        	// so degrees are scaled by 1e6 and truncated; for example, latitude 39.915 becomes
        	// 39915000. The call also passes a message with what set to 1, obtained from the map's
        	// handler.
        	CListMapView.getMapView().refresh();

            // 将地图移动到定位地点
        	CListMapView.getMapController(this.view).animateTo(new GeoPoint(
        		(int)(CListMapView.getLocationData(this.view).latitude * 1e6),
        	    (int)(CListMapView.getLocationData(this.view).longitude * 1e6)),
        		CListMapView.getHandler(this.view).obtainMessage(1)
        	);
        }

    }

	@Override
	public final void onReceivePoi(BDLocation poiLocation) {
		
	}
}
