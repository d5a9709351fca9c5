/*
 * Handles the locate button on the Baidu map screen. Instead of toggling inline, it posts a
 * MapLocationToggleTask to the map's handler, and the task reads the map through this listener's
 * view field.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.CListMapView;

/**
 * 地图定位按钮点击事件的监听
 */
public final class LocationButtonClickListener implements View.OnClickListener {
	
	// 地图列表
	final CListMapView view;

    /**
     * 构造函数
     * @param view 地图列表
     */
    public LocationButtonClickListener(CListMapView view) {
        this.view = view;
    } 

    @Override
    public final void onClick(View v) {
        // 通过Handler进行切换定位操作
    	CListMapView.getHandler(this.view).post(new MapLocationToggleTask(this));
    }
}
