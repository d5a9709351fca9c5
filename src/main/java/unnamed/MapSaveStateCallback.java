/*
 * When state is saved, lets the shared map view write its own state into the outgoing Bundle. The
 * constructor argument is ignored.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2793985.view.CListMapView;

/**
 * 保存数据的回调处理
 */
public final class MapSaveStateCallback implements SaveStateCallback {

    /**
     * 构造函数
     * @param view 地图列表
     */
	public MapSaveStateCallback(CListMapView view) {
	}

	@Override
	public final void onSaveState(Bundle outState) {
        // 保存Map的View
        CListMapView.getMapView().onSaveInstanceState(outState);
    }
}
