/*
 * Flips the Baidu map screen's locating flag and applies the new state. Turning on starts the
 * location client if it is not started, registers the location listener, requests a fix and
 * enables the overlay compass. Turning off stops the client if it is started and disables the
 * compass. The locate button icon follows the flag.
 */
package unnamed;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.CListMapView;

/**
 * 地图切换定位工作任务
 */
final class MapLocationToggleTask implements Runnable {
	
	// 地图定位按钮点击事件监听
	private LocationButtonClickListener owner;

    /**
     * 构造函数
     * @param parent 地图定位按钮点击事件监听
     */
    MapLocationToggleTask(LocationButtonClickListener parent) {
        this.owner = parent;
    }
    
    @Override
	public final void run() {
	    // 修改定位状态标识
		CListMapView.setLocating(this.owner.view, !CListMapView.isLocating(this.owner.view));
	
		// 定位按钮切换亮状态
		if(CListMapView.isLocating(this.owner.view) == true) {
			// getLocationClient must return a non-null client on both paths. The isStarted checks
			// keep start and stop from being called on a client already in that state.
			if (CListMapView.getLocationClient(this.owner.view).isStarted() == false) {
	    		// 开启定位组件
				CListMapView.getLocationClient(this.owner.view).start();
	    	}

			// 注册位置更新监听器
	 		CListMapView.registerLocationListener(this.owner.view);
	 		CListMapView.getLocationClient(this.owner.view).requestLocation();
	 		
	 		// 打开方向传感器
	 		CListMapView.getLocationOverlay(this.owner.view).enableCompass();

	 		// 地图定位开启按钮图标
	 		CListMapView.getLocationButton(this.owner.view).setBackgroundResource(R.drawable.map_location_on);
		} else {
			if (CListMapView.getLocationClient(this.owner.view).isStarted() == true) {
			    // 关闭定位组件
				CListMapView.getLocationClient(this.owner.view).stop();
	    	}

			// 关闭方向传感器
			CListMapView.getLocationOverlay(this.owner.view).disableCompass();

			// 地图定位禁止按钮图标
			CListMapView.getLocationButton(this.owner.view).setBackgroundResource(R.drawable.map_location_off);
		}
	}
}
