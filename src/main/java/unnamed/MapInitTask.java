/*
 * Sets up the Baidu map from the loaded result. It centres the map at zoom 14 on the first result
 * item, enables clicks and built-in zoom controls, and adds a marker overlay built from the result
 * items. It then attaches a popup bubble view that starts hidden. The result must hold at least
 * one item whose latitude and longitude strings parse as doubles, because items.get(0) is parsed
 * without checks.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 地图界面数据加载任务
 */
public final class MapInitTask implements Runnable {
	
	// 地图列表
	private CListMapView view;

    /**
     * 构造函数
     * @param view 地图列表
     */
    public MapInitTask(CListMapView view) {
    	// 获取地图列表
    	this.view = view;
    }
    
    @Override
	public final void run() {
        // 以第一个数据为中心点
        GeoPoint currLoc = new GeoPoint(
            (int)(Double.parseDouble(((ContentItem) CListMapView.getResult(view).items.get(0)).info.mapItem.latitude) * 1E6),
            (int)(Double.parseDouble(((ContentItem) CListMapView.getResult(view).items.get(0)).info.mapItem.longitude) * 1E6)
        );

        // 设定初期中心点
        CListMapView.getMapController(view).setZoom(14);
        CListMapView.getMapController(view).setCenter(currLoc);

        // 允许地图点击
        CListMapView.getMapController(view).enableClick(true);

        CListMapView.getMapView().setBuiltInZoomControls(true);

        // 添加图标层构成地图
        Drawable marker = view.getResources().getDrawable(R.drawable.map_marker); //得到需要标在地图上的资源
        // The marker's bounds are set to its intrinsic size with the origin at its top-left
        // corner, so each overlay item draws it at that size.
        marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight()); //为maker定义位置和边界

        // 地图图标
        CListMapView.setOverlay(view, new MapItemOverlay(view, marker, CListMapView.getResult(view).items, CListMapView.getMapView()));
		// The overlay is stored, added to the map's overlay list, and then given the overlay
		// items, and only after that does refresh draw them.
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(view));

		CListMapView.getOverlay(view).addItem(CListMapView.getOverlayItems(view));
		CListMapView.getMapView().refresh();

		// 显示地图标注弹出组件
		CListMapView.setPopupView(CListMapView.getActivity(view).getLayoutInflater().inflate(R.layout.map_bubble, null));
		// The bubble is added to the map with wrap-content size and a null GeoPoint, and it is
		// hidden right after being added.
		CListMapView.getMapView().addView(
			CListMapView.getPopupView(),
			new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
					MapView.LayoutParams.WRAP_CONTENT,
				null,
				51)
		);
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
