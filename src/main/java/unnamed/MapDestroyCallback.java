/*
 * When onShakeStop is called, stops the Baidu location client if one exists and then destroys the
 * map view returned by the static getMapView. The null check covers a screen where no client was
 * created.
 */
package unnamed;

import cn.zhui.client2793985.view.CListMapView;

/**
 * 地图退出的回调Callback
 */
public final class MapDestroyCallback implements ShakeStopCallback {
	
	// 地图列表
	private CListMapView view;

    /**
     * 构造函数
     * @param view 地图列表
     */
	public MapDestroyCallback(CListMapView view) {
    	// 获取地图列表
    	this.view = view;
	}

	@Override
	public void onShakeStop() {
        if (CListMapView.getLocationClient(this.view) != null) {
        	CListMapView.getLocationClient(this.view).stop();
        }

        CListMapView.getMapView().destroy();
	}

}
