/*
 * Toggles location display on the Google map screen, using the screen's locating flag as the
 * state. Switching off disables the my-location layer and the compass and shows the off icon.
 * Switching on enables both and shows the on icon, then either opens the system location settings
 * when location service is off or may move the camera. Both branches update the flag, so
 * successive runs alternate between on and off.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * 地图切换定位工作任务
 */
final class LocationToggleTask implements Runnable {
	
	// 地图定位点击监听
	private LocationToggleClickListener owner;

    /**
     * 构造函数
     * @param parent 地图定位点击监听
     */
    LocationToggleTask(LocationToggleClickListener parent) {
        this.owner = parent;
    }

    @Override
    public final void run() {
        // 当前已开启定位时关闭定位，否则开启定位
    	if (CListGMapView.isLocating(this.owner.view) == true) {
    		
            // 禁止定位按钮亮
    		CListGMapView.getMap(this.owner.view).setMyLocationEnabled(false);
            CListGMapView.getLocationButton(this.owner.view).setBackgroundResource(R.drawable.map_location_off);
            
            // 关闭右上角的东南西北方向指南针
            CListGMapView.getMap(this.owner.view).getUiSettings().setCompassEnabled(false);
    	    
    	    // 设置地图的当前定位为不可用
    	    CListGMapView.setLocating(this.owner.view, false);
    	} else {
    		
    		// 定位按钮亮
    		CListGMapView.getMap(this.owner.view).setMyLocationEnabled(true);
    		CListGMapView.getLocationButton(this.owner.view).setBackgroundResource(R.drawable.map_location_on);
    		
    		// 打开右上角的东南西北方向指南针
            CListGMapView.getMap(this.owner.view).getUiSettings().setCompassEnabled(true);
    		
    		// 设置地图的当前定位为可用
    		CListGMapView.setLocating(this.owner.view, true);
    		
    		// 检测当前GPS定位功能是否开启
            if (CListGMapView.isLocationServiceEnabled((Context) this.owner.view) == false) {
        		// 跳转到系统的定位设置
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);  
                // The view is cast to Context and also starts the activity, so the screen must be
                // an activity. The flag and layer are already on when the settings screen opens,
                // and this path makes no camera move, so the next click switches location off.
                this.owner.view.startActivity(intent);            
            } else {
            	// The camera moves only with a connected location client that has a fix, to the last
            	// fix at zoom 14. Otherwise the layer and compass stay enabled and the map stays where
            	// it is.
            	if (CListGMapView.getLocationClient(this.owner.view) != null
            	&& CListGMapView.getLocationClient(this.owner.view).isConnected()
            	&& CListGMapView.getLocationClient(this.owner.view).getLastLocation() != null) {
            	    // 移动到最新位置地图
            		CListGMapView.getMap(this.owner.view).animateCamera(CameraUpdateFactory.newLatLngZoom(
            			new LatLng(
            	          CListGMapView.getLocationClient(this.owner.view).getLastLocation().getLatitude(),
            	          CListGMapView.getLocationClient(this.owner.view).getLastLocation().getLongitude()
            	        ),
            		14.0f));
                }
            }
    	}
    }
}
