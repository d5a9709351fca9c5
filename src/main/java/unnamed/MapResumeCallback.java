/*
 * On resume, forwards the lifecycle call to the static map view's onResume. The view passed to the
 * constructor is not kept.
 */
package unnamed;

import cn.zhui.client2793985.view.CListMapView;

/**
 * 重新返回地图组件的回调处理
 */
public final class MapResumeCallback implements LoadCallback {

    /**
     * 构造函数
     * @param view 地图列表
     */
	public MapResumeCallback(CListMapView view) {
	}

	@Override
	public final void onResume() {
        CListMapView.getMapView().onResume();
    }
}
