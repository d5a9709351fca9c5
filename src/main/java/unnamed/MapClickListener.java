/*
 * Forwards every tap on the Google map to the screen's handleMapClick. The tapped LatLng is
 * discarded, so the handler never learns where the tap landed.
 */
package unnamed;

import cn.zhui.client2793985.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap.OnMapClickListener;
import com.google.android.gms.maps.model.LatLng;

/**
 * 地图点击事件监听
 */
public final class MapClickListener implements OnMapClickListener {
	
	// 地图列表
	private CListGMapView view;

    /**
     * 构造函数
     * @param view 地图列表
     */
    public MapClickListener(CListGMapView view) {
    	// 获取地图列表
    	this.view = view;
    }
    
    public void onMapClick(LatLng point) {
    	this.view.handleMapClick();
    }

}
